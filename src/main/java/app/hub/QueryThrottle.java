package app.hub;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

/**
 * Lets quickly repeated requests through at most once per window: the first one at once, and the
 * latest one of a burst at the end of the window. The action runs on the main thread.
 */
public final class QueryThrottle<T> {
    private final PublishSubject<T> requests = PublishSubject.create();
    public final Disposable subscription;

    public QueryThrottle(long windowMillis, Consumer<T> action) {
        this.subscription = this.requests
                .throttleLatest(windowMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action);
    }

    public void submit(T request) {
        this.requests.onNext(request);
    }
}
