package com.evsanor.pressreader.android.publications.model;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

/** Conversions of hub configuration values to catalog filter values. */
public final class PubHubConfigurationKt {
    private PubHubConfigurationKt() {
    }

    public static NewspaperFilter.SortType toNewspaperFilterSortType(Sort sort) {
        if (sort == null) {
            return null;
        }
        switch (sort) {
            case Rate:
                return NewspaperFilter.SortType.Rate;
            case Title:
                return NewspaperFilter.SortType.Title;
            default:
                return NewspaperFilter.SortType.Date;
        }
    }
}
