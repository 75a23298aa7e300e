/*
 * Reacts to the end of a DownloadTask for an ItemDownloader. Kind 0 handles the widget cover in
 * currentDownload, and any other kind handles the task in prefetchDownload. Success clears the
 * slot. Failure resubmits the same task unless it is done, and leaves the slot filled so no second
 * task is made.
 */
package app.download;

import app.download2.DownloadTask;
import logging.Log2;
import java.io.File;

public final class DownloadCallback implements DownloadTask.Callback {
    public final ItemDownloader owner;
    public final int kind;

    public DownloadCallback(ItemDownloader owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onDownloadFinished(boolean success, File dest) {
        switch (kind) {
            case 0: {
                ItemDownloader owner = this.owner;
                if (success) {
                    // An open document is closed before flag 4 is set; a failure to close is only
                    // logged.
                    if (owner.issue.document != null) {
                        try {
                            owner.issue.closeDocument();
                        } catch (Exception err) {
                            Log2.logException(err);
                        }
                    }
                    owner.issue.flags.set(owner.currentFlags() | 4);
                    owner.issue.saveState();
                    // Passing true here differs from DownloadJob.computeProgress, which passes
                    // false.
                    owner.issue.setProgress(owner.computeProgress(), true);
                    // Cleared last, so a new prefetchWidget call can start only after flags and
                    // progress are saved.
                    owner.currentDownload.set(null);
                } else {
                    DownloadTask task = owner.currentDownload.get();
                    if (task != null && !task.isDone()) {
                        owner.executor.submit(task);
                    }
                }
                return;
            }
            default: {
                ItemDownloader owner = this.owner;
                if (success) {
                    owner.prefetchDownload.set(null);
                    return;
                }
                DownloadTask task = owner.prefetchDownload.get();
                if (task != null && !task.isDone()) {
                    owner.executor.submit(task);
                }
                return;
            }
        }
    }
}
