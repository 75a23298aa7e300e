// Stand-in for io.reactivex.internal.observers.BlockingMultiObserver under its R8 name jo.e_2; wraps the real observer.
package jo;

import io.reactivex.CompletableObserver;
import io.reactivex.MaybeObserver;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.BlockingMultiObserver;

public final class e_2<T> implements SingleObserver<T>, CompletableObserver, MaybeObserver<T> {
    public final BlockingMultiObserver<T> observer = new BlockingMultiObserver<>();

    @Override
    public void onSubscribe(Disposable d) {
        observer.onSubscribe(d);
    }

    @Override
    public void onSuccess(T value) {
        observer.onSuccess(value);
    }

    @Override
    public void onComplete() {
        observer.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        observer.onError(e);
    }

    /** blockingGet(): waits for the terminal event and returns the value (null for a Completable). */
    public T c() {
        return observer.blockingGet();
    }
}
