package com.evsanor.pressreader.android.settings.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.evsanor.pressreader.android.settings.ui.view.SettingsItemView;
import com.pacificmagazines.newidea.R;

/** The views of the settings_section_debug layout (a section of the settings screen), bound from its root. */
public final class SettingsSectionDebugBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout container;
    public final TextView tvTitle;
    public final View divider;
    public final SettingsItemView itemDebugMode;
    public final SettingsItemView itemInternalCommand;
    public final SettingsItemView itemOnboardingFullReset;
    public final SettingsItemView itemOnboardingSkipReset;
    public final SettingsItemView itemResetHotspot;
    public final SettingsItemView itemServiceName;

    public SettingsSectionDebugBinding(LinearLayout rootView, TextView tvTitle, View divider, SettingsItemView itemDebugMode, SettingsItemView itemInternalCommand, SettingsItemView itemOnboardingFullReset, SettingsItemView itemOnboardingSkipReset, SettingsItemView itemResetHotspot, SettingsItemView itemServiceName) {
        this.rootView = rootView;
        this.container = rootView;
        this.tvTitle = tvTitle;
        this.divider = divider;
        this.itemDebugMode = itemDebugMode;
        this.itemInternalCommand = itemInternalCommand;
        this.itemOnboardingFullReset = itemOnboardingFullReset;
        this.itemOnboardingSkipReset = itemOnboardingSkipReset;
        this.itemResetHotspot = itemResetHotspot;
        this.itemServiceName = itemServiceName;
    }

    public static SettingsSectionDebugBinding bind(View root) {
        return new SettingsSectionDebugBinding((LinearLayout) root,
                (TextView) root.findViewById(R.id.settings_section_title),
                root.findViewById(R.id.settings_section_divider),
                (SettingsItemView) root.findViewById(R.id.settings_item_debug_mode),
                (SettingsItemView) root.findViewById(R.id.settings_item_internal_command),
                (SettingsItemView) root.findViewById(R.id.settings_item_onboarding_full_reset),
                (SettingsItemView) root.findViewById(R.id.settings_item_onboarding_skip_reset),
                (SettingsItemView) root.findViewById(R.id.settings_item_reset_hotspot),
                (SettingsItemView) root.findViewById(R.id.settings_item_service_name));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
