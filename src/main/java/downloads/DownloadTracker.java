package downloads;

import java.util.ArrayDeque;

/**
 * Follows one item's download through ItemStateEvents: a failed item is queued again (once, while
 * nothing else is queued or running), and the tracker finishes when the item reports completed.
 */
public abstract class DownloadTracker {
    public final Item item;
    public final ArrayDeque<Item> pendingRequests = new ArrayDeque<>();
    public Item activeRequest;
    public boolean finished;

    protected DownloadTracker(Item item) {
        this.item = item;
    }

    /** Starts the item's download (again), as activeRequest until it ends. */
    protected abstract void start(Item item);

    /** Starts the item again; a subclass keeps it in activeRequest while it runs. */
    public void enqueue(Item next) {
        start(next);
    }

    public void finish(boolean success) {
        synchronized (pendingRequests) {
            finished = true;
            activeRequest = null;
            pendingRequests.clear();
        }
    }

    public interface Item {
        boolean isCompleted();
    }
}
