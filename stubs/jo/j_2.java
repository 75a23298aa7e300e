// Stand-in for io.reactivex.internal.observers.EmptyCompletableObserver under its R8 name jo.j_2. Like the real
// class it holds its upstream Disposable itself (so DisposableHelper.dispose(field) works on it) and hands each
// step on to RxJava's DisposableHelper and RxJavaPlugins.
package jo;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

public final class j_2 extends AtomicReference<Disposable> implements CompletableObserver, eo.b_2 {
    private static final long serialVersionUID = 1L;

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onComplete() {
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public void onError(Throwable e) {
        lazySet(DisposableHelper.DISPOSED);
        RxJavaPlugins.onError(new OnErrorNotImplementedException(e));
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }
}
