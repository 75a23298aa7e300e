// Stand-in for io.reactivex.disposables.RunnableDisposable under its R8 name eo.c_2; hands on to RxJava's Disposables.
package eo;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

public final class c_2 implements b_2 {
    public final Disposable disposable;

    public c_2(Runnable run) {
        this.disposable = Disposables.fromRunnable(run);
    }

    @Override
    public void dispose() {
        disposable.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposable.isDisposed();
    }
}
