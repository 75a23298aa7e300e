// Stand-in for io.reactivex.internal.observers.CallbackCompletableObserver under its R8 name jo.f_2; wraps the real observer.
package jo;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.CallbackCompletableObserver;

public final class f_2 implements CompletableObserver, eo.b_2 {
    public final CallbackCompletableObserver observer;

    public f_2(Action onComplete) {
        this.observer = new CallbackCompletableObserver(onComplete);
    }

    public f_2(Consumer<? super Throwable> onError, Action onComplete) {
        this.observer = new CallbackCompletableObserver(onError, onComplete);
    }

    @Override
    public void onSubscribe(Disposable d) {
        observer.onSubscribe(d);
    }

    @Override
    public void onComplete() {
        observer.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        observer.onError(e);
    }

    @Override
    public void dispose() {
        observer.dispose();
    }

    @Override
    public boolean isDisposed() {
        return observer.isDisposed();
    }
}
