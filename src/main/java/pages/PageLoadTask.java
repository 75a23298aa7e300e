package pages;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Background step of a feed load: the pages not loaded before are marked loaded and appended after
 * the items already built; the combined list is the result.
 */
public final class PageLoadTask implements Callable<List> {
    public final PageLoader loader;
    public final List pages;
    public final List items;

    public PageLoadTask(PageLoader loader, List pages, List items) {
        this.loader = loader;
        this.pages = pages;
        this.items = items;
    }

    @Override
    public List call() {
        ArrayList result = new ArrayList(this.items);
        for (Object page : this.pages) {
            if (this.loader.markLoaded(page) && !result.contains(page)) {
                result.add(page);
            }
        }
        return result;
    }
}
