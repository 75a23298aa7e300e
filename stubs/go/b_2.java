// Stand-in for io.reactivex.internal.disposables.DisposableHelper under its R8 name go.b_2.
package go;

import io.reactivex.disposables.Disposable;

public final class b_2 {
    private b_2() {
    }

    /** DisposableHelper.dispose(field): disposes the held resource; the R8 code passes the observer itself. */
    public static boolean dispose(Disposable disposable) {
        boolean wasDisposed = disposable.isDisposed();
        disposable.dispose();
        return !wasDisposed;
    }
}
