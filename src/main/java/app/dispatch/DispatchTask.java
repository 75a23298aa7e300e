package app.dispatch;

import app.download.Edition;
import app.listeners.MyLibraryGroupListener;

/** Tells one registered screen, on the UI thread, that the download of its issue changed. */
public final class DispatchTask implements Runnable {
    public final DispatchController.Registry.Entry entry;
    public final long issueId;

    public DispatchTask(DispatchController.Registry.Entry entry, long issueId) {
        this.entry = entry;
        this.issueId = issueId;
    }

    @Override
    public void run() {
        MyLibraryGroupListener screen = entry.ref.get();
        if (screen == null) {
            return;
        }
        // The screen may have moved on to another issue since the task was posted.
        MyLibraryGroupItem groupItem = screen.getMyLibraryGroupItem();
        Edition edition = groupItem != null ? groupItem.item : null;
        if (edition != null && edition.issueId == issueId) {
            screen.onChanged();
        }
    }
}
