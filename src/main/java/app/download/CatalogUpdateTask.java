/*
 * Background task that adds the owner's issue to the app's downloads; any Throwable is logged so
 * it does not escape the executor.
 */
package app.download;

import app.auth2.TaskExecutor;
import app.component2.AppContainer;
import logging.Log2;

public final class CatalogUpdateTask extends TaskExecutor.Task {

    public final ItemDownloader owner;

    public CatalogUpdateTask(ItemDownloader out) {
        this.owner = out;
    }

    @Override
    public final void run() {
        try {
            // Runs on the executor's thread, so the issue is queued after ArchiveJob has saved its
            // flags.
            AppContainer.get().getDownloads().enqueue(owner.issue);
        } catch (Throwable tr) {
            Log2.logException(tr);
        }
    }
}
