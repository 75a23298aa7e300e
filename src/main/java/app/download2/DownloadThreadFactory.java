/*
 * Supplies the download pool's threads, named by the parent factory with "DownloadManager" and set
 * to the lowest priority.
 */
package app.download2;

import app.auth2.TaskExecutor;

public final class DownloadThreadFactory extends TaskExecutor.NamedThreadFactory
{
    public DownloadThreadFactory() {
        super("DownloadManager");
    }

    @Override
    public Thread newThread(Runnable r) {
        final Thread thread = super.newThread(r);

        thread.setPriority(Thread.MIN_PRIORITY);

        return thread;
    }
}
