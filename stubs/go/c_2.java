// Stand-in for io.reactivex.internal.disposables.EmptyDisposable under its R8 name go.c_2; hands on to RxJava.
package go;

import io.reactivex.internal.disposables.EmptyDisposable;

public final class c_2 implements eo.b_2 {
    public static final c_2 INSTANCE = new c_2();

    private c_2() {
    }

    @Override
    public void dispose() {
        EmptyDisposable.INSTANCE.dispose();
    }

    @Override
    public boolean isDisposed() {
        return EmptyDisposable.INSTANCE.isDisposed();
    }
}
