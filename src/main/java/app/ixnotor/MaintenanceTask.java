/*
 * Runnable with two jobs chosen by mode: 0 republishes the current value of the subscriptions
 * subject, and any other value clears the WebView cache. REFRESH and CLEAR_CACHE are shared
 * instances that callers post to the main Handler.
 */
package app.ixnotor;

import android.webkit.WebView;

import java.util.Objects;

import app.auth2.LoadState;

import app.component2.AppContainer;

import endpoints.ApiEndpoints;

public final class MaintenanceTask implements Runnable {
    public final int mode;

    public static final MaintenanceTask REFRESH = new MaintenanceTask(0);
    public static final MaintenanceTask CLEAR_CACHE = new MaintenanceTask(1);

    public MaintenanceTask(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // Re-emits a copy of the current load state
                zo.a_2 subject = SubscriptionRepository.subscriptionsSubject;
                LoadState state = (LoadState) subject.v();
                Objects.requireNonNull(state);
                subject.c(LoadState.copy$default(state, null, false, 3, null));
                return;
            }
            default: {
                ApiEndpoints clearCache = ApiEndpoints.INSTANCE;
                // A WebView must be created on the main thread. clearCache(true) also deletes the
                // on-disk cache, and the throwaway view is then dropped.
                new WebView(AppContainer.getInstance().context).clearCache(true);
                return;
            }
        }
    }
}
