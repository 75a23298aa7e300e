package app.download;

import java.io.File;

import app.download2.DownloadTask;

/**
 * Ends a job's download: on success its flag is set on the issue, the job completes and leaves
 * the active jobs; on failure the task slot is emptied so a later enqueue starts it again.
 */
public final class FinishedListener implements DownloadTask.Callback {
    public final ItemDownloader.DownloadJob job;

    public FinishedListener(ItemDownloader.DownloadJob job) {
        this.job = job;
    }

    @Override
    public final void onDownloadFinished(boolean success, File dest) {
        ItemDownloader.DownloadJob job = this.job;
        ItemDownloader owner = job.owner;
        if (success) {
            owner.issue.flags.set(owner.currentFlags() | job.flags);
            owner.issue.saveState();
            job.completed = true;
            job.hasPending = false;
            job.onCompleted();
            owner.removeJob(job);
            if (owner.snapshotJobs().isEmpty()) {
                // Every part is in.
                owner.issue.syncPending = false;
            }
        } else {
            job.hasPending = true;
            job.task.set(null);
        }
        owner.issue.setProgress(owner.computeProgress(), true);
    }
}
