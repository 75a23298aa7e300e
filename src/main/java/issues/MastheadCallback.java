package issues;

import java.io.File;

import app.download.ItemDownloader;
import app.download2.DownloadTask;

/**
 * Finishes the white masthead download of an issue: a success empties the slot, so a later fetch
 * may start another; a failure submits the same task again while it is still held and not done.
 */
public final class MastheadCallback implements DownloadTask.Callback {
    public final ItemDownloader owner;

    public MastheadCallback(ItemDownloader owner) {
        this.owner = owner;
    }

    @Override
    public void onDownloadFinished(boolean success, File dest) {
        if (success) {
            owner.whiteMastheadJob.set(null);
            return;
        }
        DownloadTask task = owner.whiteMastheadJob.get();
        if (task != null && !task.isDone()) {
            owner.executor.submit(task);
        }
    }
}
