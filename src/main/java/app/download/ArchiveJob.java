package app.download;

import app.auth2.TaskExecutor;
import java.io.File;

/**
 * Archive sub-job. Its hook sets flag 0x400 on the issue, saves it and queues
 * a CatalogUpdateTask.
 */
public final class ArchiveJob extends ItemDownloader.DownloadJob {

    public ArchiveJob(ItemDownloader owner) {
        super(owner, 8, true, 10);
        expectedBytes = 1;
    }

    @Override
    public final File resolveFile() {
        return owner.issue.getArchiveFile();
    }

    @Override
    public final void onCompleted() {
        // The flag is saved before the catalog update is queued. The update runs on
        // TaskExecutor.instance, not the owner's executor.
        owner.issue.flags.set(owner.currentFlags() | 0x400);
        owner.issue.saveState();
        TaskExecutor.instance.submit(new CatalogUpdateTask(owner));
    }
}
