package app.download;

import app.auth2.TaskExecutor;
import java.io.File;

/**
 * Zoom sub-job. Its hook resets the issue's zoom data and queues a
 * PageRenderTask unless one is already pending.
 */
public final class ZoomJob extends ItemDownloader.DownloadJob {

    public ZoomJob(ItemDownloader owner) {
        // Flag 128. This is the only job created with resumable false.
        super(owner, 128, false, 1);
        expectedBytes = 60;
    }

    @Override
    public final File resolveFile() {
        return owner.issue.getZoomFile();
    }

    @Override
    public final void onCompleted() {
        ItemDownloader out = owner;
        out.issue.resetZoom();
        // Zoom data is reset even when no render is queued. The compareAndSet keeps two
        // completions from both submitting a pass.
        if (out.issue.isClosed() || out.renderTask.get() != null) {
            return;
        }
        PageRenderTask task = new PageRenderTask(out);
        if (out.renderTask.compareAndSet(null, task)) {
            TaskExecutor.instance.submit(task);
        }
    }

}
