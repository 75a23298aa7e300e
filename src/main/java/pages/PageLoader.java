package pages;

import java.util.LinkedHashSet;
import java.util.Set;

/** Loads the pages of a feed while online; remembers the pages already loaded so each is loaded once. */
public final class PageLoader {
    public final Set<Object> loadedPages = new LinkedHashSet<>();

    /** True when the page was not loaded before (it is counted as loaded from now on). */
    public synchronized boolean markLoaded(Object page) {
        return this.loadedPages.add(page);
    }
}
