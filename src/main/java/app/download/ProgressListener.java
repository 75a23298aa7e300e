package app.download;

import app.download2.DownloadTask;

/**
 * Records a job's bytes as its task reports them and updates the issue's progress. The job keeps
 * the bytes received in totalBytes and the file size in downloadedBytes (computeProgress reads
 * them so).
 */
public final class ProgressListener implements DownloadTask.ProgressCallback {
    public final ItemDownloader.DownloadJob job;

    public ProgressListener(ItemDownloader.DownloadJob job) {
        this.job = job;
    }

    @Override
    public final void onProgress(long downloaded, long total) {
        ItemDownloader.DownloadJob job = this.job;
        job.started = true;
        job.totalBytes = downloaded;
        job.downloadedBytes = total > 0 ? total : downloaded;
        job.owner.issue.setProgress(job.owner.computeProgress(), false);
    }
}
