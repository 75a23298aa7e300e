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
    public final Listener listener;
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
}
