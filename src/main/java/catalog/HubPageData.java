package catalog;

import java.util.List;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

/**
 * What one hub page shows for a filter: its items, the featured items, categories and banners, a title and the
 * token of the next page. mask is the default-argument mask of the call (bit i for argument i): a defaulted list is
 * empty, a defaulted text null.
 */
public final class HubPageData {

    public final NewspaperFilter filter;
    public final List items;
    public final List featured;
    public final List categories;
    public final List banners;
    public final String title;
    public final String nextPageToken;

    public HubPageData(NewspaperFilter filter, List items, List featured, List categories, List banners,
                       String title, String nextPageToken, int mask) {
        this.filter = filter;
        this.items = items;
        this.featured = (mask & (1 << 2)) != 0 || featured == null ? lists.EmptyItems.INSTANCE : featured;
        this.categories = (mask & (1 << 3)) != 0 || categories == null ? lists.EmptyItems.INSTANCE : categories;
        this.banners = (mask & (1 << 4)) != 0 || banners == null ? lists.EmptyItems.INSTANCE : banners;
        this.title = (mask & (1 << 5)) != 0 ? null : title;
        this.nextPageToken = (mask & (1 << 6)) != 0 ? null : nextPageToken;
    }
}
