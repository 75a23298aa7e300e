// Stand-in for io.reactivex.internal.operators.maybe.MaybeCallbackObserver under its R8 name mo.b_2; wraps the real
// observer. The R8 code builds it from onSuccess alone, as Maybe.subscribe(onSuccess) does.
package mo;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver;

public final class b_2<T> implements MaybeObserver<T>, eo.b_2 {
    public final MaybeCallbackObserver<T> observer;

    public b_2(Consumer<? super T> onSuccess) {
        this.observer = new MaybeCallbackObserver<>(onSuccess, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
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
    public void onComplete() {
        observer.onComplete();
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
