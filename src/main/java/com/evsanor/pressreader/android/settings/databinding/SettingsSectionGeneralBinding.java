package com.evsanor.pressreader.android.settings.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.evsanor.pressreader.android.settings.ui.view.SettingsItemView;
import com.pacificmagazines.newidea.R;

/** The views of the settings_section_general layout (a section of the settings screen), bound from its root. */
public final class SettingsSectionGeneralBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout container;
    public final TextView tvTitle;
    public final View divider;
    public final SettingsItemView itemAccordion;
    public final SettingsItemView itemDataAccess;
    public final SettingsItemView itemDataManagement;
    public final SettingsItemView itemDelivery;
    public final SettingsItemView itemInternalStorage;
    public final SettingsItemView itemNotifications;
    public final SettingsItemView itemRemoveIssues;
    public final SettingsItemView itemStartScreen;
    public final SettingsItemView itemStoragePath;
    public final SettingsItemView itemTips;

    public SettingsSectionGeneralBinding(LinearLayout rootView, TextView tvTitle, View divider, SettingsItemView itemAccordion, SettingsItemView itemDataAccess, SettingsItemView itemDataManagement, SettingsItemView itemDelivery, SettingsItemView itemInternalStorage, SettingsItemView itemNotifications, SettingsItemView itemRemoveIssues, SettingsItemView itemStartScreen, SettingsItemView itemStoragePath, SettingsItemView itemTips) {
        this.rootView = rootView;
        this.container = rootView;
        this.tvTitle = tvTitle;
        this.divider = divider;
        this.itemAccordion = itemAccordion;
        this.itemDataAccess = itemDataAccess;
        this.itemDataManagement = itemDataManagement;
        this.itemDelivery = itemDelivery;
        this.itemInternalStorage = itemInternalStorage;
        this.itemNotifications = itemNotifications;
        this.itemRemoveIssues = itemRemoveIssues;
        this.itemStartScreen = itemStartScreen;
        this.itemStoragePath = itemStoragePath;
        this.itemTips = itemTips;
    }

    public static SettingsSectionGeneralBinding bind(View root) {
        return new SettingsSectionGeneralBinding((LinearLayout) root,
                (TextView) root.findViewById(R.id.settings_section_title),
                root.findViewById(R.id.settings_section_divider),
                (SettingsItemView) root.findViewById(R.id.settings_item_accordion),
                (SettingsItemView) root.findViewById(R.id.settings_item_data_access),
                (SettingsItemView) root.findViewById(R.id.settings_item_data_management),
                (SettingsItemView) root.findViewById(R.id.settings_item_delivery),
                (SettingsItemView) root.findViewById(R.id.settings_item_internal_storage),
                (SettingsItemView) root.findViewById(R.id.settings_item_notifications),
                (SettingsItemView) root.findViewById(R.id.settings_item_remove_issues),
                (SettingsItemView) root.findViewById(R.id.settings_item_start_screen),
                (SettingsItemView) root.findViewById(R.id.settings_item_storage_path),
                (SettingsItemView) root.findViewById(R.id.settings_item_tips));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
