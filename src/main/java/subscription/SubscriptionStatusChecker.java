package subscription;

import com.evsanor.pressreader.android.core.Service;

import app.api.SubscriptionApi;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import logging.Log2;

/** Fetches the subscription status of a signed-in service and hands it to a listener. */
public final class SubscriptionStatusChecker {
    /** The Kotlin companion of the checker (holds no state). */
    public static final class Companion {
        private Companion() {
        }
    }

    public static final Companion Companion = new Companion();

    /** The fetches in flight; cleared with the checker. */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /** Fetches the service's status off the main thread; failures are logged. */
    public void fetchStatus(final Service service, CompositeDisposable disposables, final StatusListener listener) {
        disposables.add(Single.fromCallable(() -> SubscriptionApi.fetchSubscriptionStatus(service))
                .subscribeOn(Schedulers.io())
                .subscribe(status -> listener.onStatus(service, status), error -> Log2.error(error)));
    }
}
