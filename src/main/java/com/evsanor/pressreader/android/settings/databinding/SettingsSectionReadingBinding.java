package com.evsanor.pressreader.android.settings.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.evsanor.pressreader.android.settings.ui.view.SettingsItemView;
import com.pacificmagazines.newidea.R;

/** The views of the settings_section_reading layout (a section of the settings screen), bound from its root. */
public final class SettingsSectionReadingBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout container;
    public final TextView tvTitle;
    public final View divider;
    public final SettingsItemView itemFullScreen;
    public final SettingsItemView itemFullScreenHighlight;
    public final SettingsItemView itemSleep;
    public final SettingsItemView itemSmartFlow;
    public final SettingsItemView itemSmartZoom;
    public final SettingsItemView itemTheme;
    public final SettingsItemView itemTranslation;
    public final SettingsItemView itemTts;

    public SettingsSectionReadingBinding(LinearLayout rootView, TextView tvTitle, View divider, SettingsItemView itemFullScreen, SettingsItemView itemFullScreenHighlight, SettingsItemView itemSleep, SettingsItemView itemSmartFlow, SettingsItemView itemSmartZoom, SettingsItemView itemTheme, SettingsItemView itemTranslation, SettingsItemView itemTts) {
        this.rootView = rootView;
        this.container = rootView;
        this.tvTitle = tvTitle;
        this.divider = divider;
        this.itemFullScreen = itemFullScreen;
        this.itemFullScreenHighlight = itemFullScreenHighlight;
        this.itemSleep = itemSleep;
        this.itemSmartFlow = itemSmartFlow;
        this.itemSmartZoom = itemSmartZoom;
        this.itemTheme = itemTheme;
        this.itemTranslation = itemTranslation;
        this.itemTts = itemTts;
    }

    public static SettingsSectionReadingBinding bind(View root) {
        return new SettingsSectionReadingBinding((LinearLayout) root,
                (TextView) root.findViewById(R.id.settings_section_title),
                root.findViewById(R.id.settings_section_divider),
                (SettingsItemView) root.findViewById(R.id.settings_item_full_screen),
                (SettingsItemView) root.findViewById(R.id.settings_item_full_screen_highlight),
                (SettingsItemView) root.findViewById(R.id.settings_item_sleep),
                (SettingsItemView) root.findViewById(R.id.settings_item_smart_flow),
                (SettingsItemView) root.findViewById(R.id.settings_item_smart_zoom),
                (SettingsItemView) root.findViewById(R.id.settings_item_theme),
                (SettingsItemView) root.findViewById(R.id.settings_item_translation),
                (SettingsItemView) root.findViewById(R.id.settings_item_tts));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
