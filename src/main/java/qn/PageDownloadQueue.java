package qn;

import java.util.LinkedHashSet;
import java.util.Set;

/** The pages of an issue still waiting to be downloaded, in the order they were asked for. */
public class PageDownloadQueue {
    private final Set<Integer> pages = new LinkedHashSet<>();

    public synchronized void add(int pageNumber) {
        pages.add(pageNumber);
    }

    public synchronized void remove(int pageNumber) {
        pages.remove(pageNumber);
    }

    public synchronized boolean contains(int pageNumber) {
        return pages.contains(pageNumber);
    }
}
