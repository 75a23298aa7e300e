package com.evsanor.pressreader.android.settings.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.evsanor.pressreader.android.settings.ui.view.SettingsItemView;
import com.pacificmagazines.newidea.R;

/** The views of the settings_section_info layout (a section of the settings screen), bound from its root. */
public final class SettingsSectionInfoBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout container;
    public final TextView tvTitle;
    public final View divider;
    public final SettingsItemView itemFeedback;
    public final SettingsItemView itemPrivacyPolicy;
    public final SettingsItemView itemTermsOfUse;
    public final SettingsItemView itemVersion;

    public SettingsSectionInfoBinding(LinearLayout rootView, TextView tvTitle, View divider, SettingsItemView itemFeedback, SettingsItemView itemPrivacyPolicy, SettingsItemView itemTermsOfUse, SettingsItemView itemVersion) {
        this.rootView = rootView;
        this.container = rootView;
        this.tvTitle = tvTitle;
        this.divider = divider;
        this.itemFeedback = itemFeedback;
        this.itemPrivacyPolicy = itemPrivacyPolicy;
        this.itemTermsOfUse = itemTermsOfUse;
        this.itemVersion = itemVersion;
    }

    public static SettingsSectionInfoBinding bind(View root) {
        return new SettingsSectionInfoBinding((LinearLayout) root,
                (TextView) root.findViewById(R.id.settings_section_title),
                root.findViewById(R.id.settings_section_divider),
                (SettingsItemView) root.findViewById(R.id.settings_item_feedback),
                (SettingsItemView) root.findViewById(R.id.settings_item_privacy_policy),
                (SettingsItemView) root.findViewById(R.id.settings_item_terms_of_use),
                (SettingsItemView) root.findViewById(R.id.settings_item_version));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
