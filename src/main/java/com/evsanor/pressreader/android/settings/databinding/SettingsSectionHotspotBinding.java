package com.evsanor.pressreader.android.settings.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.evsanor.pressreader.android.settings.ui.view.SettingsItemView;
import com.pacificmagazines.newidea.R;

/** The views of the settings_section_hotspot layout (a section of the settings screen), bound from its root. */
public final class SettingsSectionHotspotBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout container;
    public final TextView tvTitle;
    public final View divider;
    public final SettingsItemView itemHotSpot;
    public final SettingsItemView itemLocation;
    public final SettingsItemView itemSponsor;

    public SettingsSectionHotspotBinding(LinearLayout rootView, TextView tvTitle, View divider, SettingsItemView itemHotSpot, SettingsItemView itemLocation, SettingsItemView itemSponsor) {
        this.rootView = rootView;
        this.container = rootView;
        this.tvTitle = tvTitle;
        this.divider = divider;
        this.itemHotSpot = itemHotSpot;
        this.itemLocation = itemLocation;
        this.itemSponsor = itemSponsor;
    }

    public static SettingsSectionHotspotBinding bind(View root) {
        return new SettingsSectionHotspotBinding((LinearLayout) root,
                (TextView) root.findViewById(R.id.settings_section_title),
                root.findViewById(R.id.settings_section_divider),
                (SettingsItemView) root.findViewById(R.id.settings_item_hot_spot),
                (SettingsItemView) root.findViewById(R.id.settings_item_location),
                (SettingsItemView) root.findViewById(R.id.settings_item_sponsor));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
