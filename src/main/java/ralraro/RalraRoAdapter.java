package ralraro;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of the listening list: the confirmed items, the ones added but not yet confirmed by
 * the server (pending), and the list shown (confirmed then pending). updating is set while the
 * pending items are dropped, so a list rebuild started then waits for processItems.
 * pendingAction runs once after the next failure; afterAction after every failure.
 */
public class RalraRoAdapter {
    public final List<Object> items = new ArrayList<>();
    public final List<Object> pendingItems = new ArrayList<>();
    public final List<Object> shownItems = new ArrayList<>();
    public boolean updating;
    public Runnable pendingAction;
    public Runnable afterAction;

    /** Drops the items the server has not confirmed. */
    public void clearPending() {
        pendingItems.clear();
    }

    /** Rebuilds the list shown from the confirmed and the pending items. */
    public void processItems() {
        if (updating) {
            return;
        }
        shownItems.clear();
        shownItems.addAll(items);
        shownItems.addAll(pendingItems);
    }
}
