package com.evsanor.pressreader.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.pacificmagazines.newidea.R;

/** The views of the fragment_settins_all layout: the six sections of the settings screen. */
public final class FragmentSettinsAllBinding implements ViewBinding {
    public final ScrollView rootView;
    public final SettingsSectionReadingBinding sectionReading;
    public final SettingsSectionHotspotBinding sectionHotspot;
    public final SettingsSectionGeneralBinding sectionGeneral;
    public final SettingsSectionPublishersBinding sectionPublishers;
    public final SettingsSectionInfoBinding sectionInfo;
    public final SettingsSectionDebugBinding sectionDebug;

    public FragmentSettinsAllBinding(ScrollView rootView, SettingsSectionReadingBinding sectionReading,
            SettingsSectionHotspotBinding sectionHotspot, SettingsSectionGeneralBinding sectionGeneral,
            SettingsSectionPublishersBinding sectionPublishers, SettingsSectionInfoBinding sectionInfo,
            SettingsSectionDebugBinding sectionDebug) {
        this.rootView = rootView;
        this.sectionReading = sectionReading;
        this.sectionHotspot = sectionHotspot;
        this.sectionGeneral = sectionGeneral;
        this.sectionPublishers = sectionPublishers;
        this.sectionInfo = sectionInfo;
        this.sectionDebug = sectionDebug;
    }

    public static FragmentSettinsAllBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_settins_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSettinsAllBinding bind(View root) {
        return new FragmentSettinsAllBinding((ScrollView) root,
                SettingsSectionReadingBinding.bind(root.findViewById(R.id.section_reading)),
                SettingsSectionHotspotBinding.bind(root.findViewById(R.id.section_hotspot)),
                SettingsSectionGeneralBinding.bind(root.findViewById(R.id.section_general)),
                SettingsSectionPublishersBinding.bind(root.findViewById(R.id.section_publishers)),
                SettingsSectionInfoBinding.bind(root.findViewById(R.id.section_info)),
                SettingsSectionDebugBinding.bind(root.findViewById(R.id.section_debug)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
