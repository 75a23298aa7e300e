/*
 * Queues each valid reading batch on the shared task executor. When the network is connected the
 * batch goes to a task that sends it to the server, and otherwise to a task that stores it
 * locally.
 */
package app.evlenix;

import app.api.ArticlesApi;

import app.auth2.NetworkUtils;
import app.auth2.TaskExecutor;

import app.readingdata.ReadingBatch;

public final class EvleNixDispatcher {
    public final ArticlesApi articlesApi;

    public EvleNixDispatcher(final ArticlesApi articlesApi) {
        this.articlesApi = articlesApi;
    }

    public final void dispatch(final ReadingBatch entity) {
        // A batch that fails isValid is dropped here with no task queued and no log entry.
        if (!entity.isValid()) {
            return;
        }

        // send right away when online, otherwise keep it in the local database
        if (NetworkUtils.isNetworkConnected()) {
            TaskExecutor.executor.execute(new SendBatchTask(this, entity));
        } else {
            TaskExecutor.executor.execute(new SaveBatchTask(this, entity));
        }

    }
}
