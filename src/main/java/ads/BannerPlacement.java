package ads;

/** Where a banner ad can be shown: above the first page, above later pages and on the app's screens. */
public enum BannerPlacement {
    PAGE_0,
    PAGE_N1,
    HOME,
    EXPLORE,
    DOWNLOADED,
    ORDER,
    /** Below an article of the article screen. */
    ARTICLE
}
