/*
 * Receives the results of background loads for an ItemDownloader, by kind: kind 0 handles a failed
 * issue fetch, and any other kind handles a Boolean load result.
 */
package app.download;

import io.reactivex.functions.Consumer;

public final class CompletionConsumer implements Consumer {
    public final ItemDownloader owner;
    public final int kind;

    public CompletionConsumer(ItemDownloader owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object v) {
        switch (kind) {
            case 0: {
                ItemDownloader owner = this.owner;
                Throwable err = (Throwable) v;
                // Clearing the slot lets a later fetchInfo call run again.
                owner.pendingDownload.set(null);
                return;
            }
            default: {
                ItemDownloader owner = this.owner;
                boolean prior = (Boolean) v;
                // Only a true result on a ready issue re-dispatches, and the loop runs over a
                // snapshot copy of the active jobs.
                if (prior && owner.issue.isReady()) {
                    for (ItemDownloader.DownloadJob j : owner.snapshotJobs()) {
                        j.dispatch();
                    }
                }
                return;
            }
        }
    }
}
