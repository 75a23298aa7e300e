package com.evsanor.pressreader.android.settings.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.evsanor.pressreader.android.settings.ui.view.SettingsItemView;
import com.pacificmagazines.newidea.R;

/** The views of the settings_section_publishers layout (a section of the settings screen), bound from its root. */
public final class SettingsSectionPublishersBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout container;
    public final TextView tvTitle;
    public final View divider;
    public final SettingsItemView itemPublishers;

    public SettingsSectionPublishersBinding(LinearLayout rootView, TextView tvTitle, View divider, SettingsItemView itemPublishers) {
        this.rootView = rootView;
        this.container = rootView;
        this.tvTitle = tvTitle;
        this.divider = divider;
        this.itemPublishers = itemPublishers;
    }

    public static SettingsSectionPublishersBinding bind(View root) {
        return new SettingsSectionPublishersBinding((LinearLayout) root,
                (TextView) root.findViewById(R.id.settings_section_title),
                root.findViewById(R.id.settings_section_divider),
                (SettingsItemView) root.findViewById(R.id.settings_item_publishers));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
