// Stand-in for io.reactivex.internal.observers.BiConsumerSingleObserver under its R8 name jo.d_2; wraps the real observer.
package jo;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.BiConsumerSingleObserver;

public final class d_2<T> implements SingleObserver<T>, eo.b_2 {
    public final BiConsumerSingleObserver<T> observer;

    public d_2(final fo.b_2<? super T, ? super Throwable> onCallback) {
        this.observer = new BiConsumerSingleObserver<T>(onCallback::o);
    }

    @Override
    public void onSubscribe(Disposable d) {
        observer.onSubscribe(d);
    }

    @Override
    public void onSuccess(T value) {
        observer.onSuccess(value);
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
