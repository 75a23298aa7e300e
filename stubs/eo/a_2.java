// Stand-in for io.reactivex.disposables.CompositeDisposable under its R8 name eo.a_2; hands on to RxJava.
package eo;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class a_2 implements b_2 {
    public final CompositeDisposable composite = new CompositeDisposable();

    /** CompositeDisposable.add(d). */
    public boolean c(Disposable d) {
        return composite.add(d);
    }

    /** CompositeDisposable.add(d), under its real name (some callers use it). */
    public boolean add(Disposable d) {
        return composite.add(d);
    }

    /** CompositeDisposable.clear(). */
    public void d() {
        composite.clear();
    }

    /** CompositeDisposable.clear(), under its real name (some callers use it). */
    public void clear() {
        composite.clear();
    }

    @Override
    public void dispose() {
        composite.dispose();
    }

    @Override
    public boolean isDisposed() {
        return composite.isDisposed();
    }
}
