package navigation;

import java.util.ArrayList;
import java.util.List;

import content.IssuePage;

/** The pages of the open issue; selecting one tells the listener (the viewer) to show it. */
public final class PageNavigator {
    public interface Listener {
        void onPageSelected(IssuePage page);
    }

    public final List<IssuePage> pages = new ArrayList<>();
    public Listener listener;
    public int current;

    public PageNavigator(int pageCount, Listener listener) {
        this.listener = listener;
        for (int i = 0; i < pageCount; i++) {
            pages.add(new IssuePage(i, i + 1));
        }
    }

    /** Selects the page at index; an index outside the issue is ignored. */
    public void select(int index) {
        if (index < 0 || index >= pages.size()) {
            return;
        }
        current = index;
        listener.onPageSelected(pages.get(index));
    }
    /** Takes the page list of the issue (its stored pages, or numbered pages when none are stored). */
    public void setEdition(app.download.Edition edition) {
        List<IssuePage> stored = edition.getPages();
        pages.clear();
        if (stored != null && !stored.isEmpty()) {
            pages.addAll(stored);
        } else {
            for (int i = 0; i < edition.getPageCount(); i++) {
                pages.add(new IssuePage(i, i + 1));
            }
        }
        if (current >= pages.size()) {
            current = Math.max(0, pages.size() - 1);
        }
    }
}
