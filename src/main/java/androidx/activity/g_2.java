package androidx.activity;

import java.util.List;

import app.auth2.LoadState;
import app.dialogs.CollectionEditDialog;
import app.ixnotor.SubscriptionRepository;
import app.reader.newspaper.CatalogSync;

/**
 * Runnables posted to a handler. Kind 5 publishes a freshly loaded subscription list, kind 6
 * retries a catalog fetch, kind 11 returns a collection dialog to its list after a delete.
 */
public final class g_2 implements Runnable {
    public final int kind;
    public final Object target;

    public g_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 5: {
                List subscriptions = (List) this.target;
                // Runs on the main thread, so observers of the subject see the list there. The
                // state carries the list and no further page.
                SubscriptionRepository.subscriptionsSubject.c(new LoadState.LoadStateError<>(subscriptions, false));
                return;
            }
            case 6: {
                CatalogSync sync = (CatalogSync) this.target;
                // retryFetch posts this again while an update is still running.
                sync.retryFetch();
                return;
            }
            default: {
                CollectionEditDialog dialog = (CollectionEditDialog) this.target;
                // The deleted collection is gone from the list, so the dialog goes back to it.
                dialog.showBookmarks();
                return;
            }
        }
    }
}
