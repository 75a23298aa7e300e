package composite;

import app.auth2.TaskExecutor;
import app.component2.AppContainer;
import app.download.Edition;
import app.download.ItemDownloader;

/**
 * Downloads a composite item by queueing each of its issues with the download manager, so every
 * issue gets its own downloader (and can be stopped by its own item id).
 */
public final class CompositeItemDownloader extends ItemDownloader {

    public CompositeItemDownloader(CompositeItem item, TaskExecutor executor) {
        super(item, executor);
    }

    @Override
    public void start() {
        for (Edition entry : new java.util.ArrayList<>(issue.entries)) {
            if (entry != null && entry != issue) {
                AppContainer.get().getDownloads().enqueue(entry);
            }
        }
    }
}
