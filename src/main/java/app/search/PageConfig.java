package app.search;

/** How many results a search returns per page. */
public final class PageConfig {
    public final int pageSize;

    public PageConfig(int pageSize) {
        this.pageSize = pageSize;
    }
}
