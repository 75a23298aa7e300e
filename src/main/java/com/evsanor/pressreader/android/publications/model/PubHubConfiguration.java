package com.evsanor.pressreader.android.publications.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The sections of a publications hub. {@link Companion} holds the two hubs of the app: the home
 * hub of the OEM build and the publications hub; both may be replaced when a configuration is
 * loaded.
 */
public final class PubHubConfiguration {
    public final List<Section> items;

    public PubHubConfiguration(List<Section> items) {
        this.items = items == null ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList<>(items));
    }

    public List<Section> getItems() {
        return this.items;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private volatile PubHubConfiguration oemHome = new PubHubConfiguration(Collections.singletonList(
                new Section(Type.All, Sort.Date, CidFilter.All.INSTANCE, null, false)));
        private volatile PubHubConfiguration pubHub = new PubHubConfiguration(Arrays.asList(
                new Section(Type.TopNewspapers, Sort.Rate, CidFilter.All.INSTANCE, null, true),
                new Section(Type.TopMagazines, Sort.Rate, CidFilter.All.INSTANCE, null, true),
                new Section(Type.Categories, Sort.Title, CidFilter.All.INSTANCE, null, false)));

        public PubHubConfiguration getOem_home() {
            return this.oemHome;
        }

        public void setOem_home(PubHubConfiguration configuration) {
            this.oemHome = configuration;
        }

        public PubHubConfiguration getPubHubConfiguration() {
            return this.pubHub;
        }

        public void setPubHubConfiguration(PubHubConfiguration configuration) {
            this.pubHub = configuration;
        }

        /** Whether the publications hub's section of this type puts local titles first. */
        public boolean isPromoteLocals(Type type) {
            for (Section section : this.pubHub.getItems()) {
                if (section.getType() == type) {
                    return section.promoteLocals;
                }
            }
            return false;
        }
    }
}
