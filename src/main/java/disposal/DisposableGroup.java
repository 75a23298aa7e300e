package disposal;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The subscriptions of one owner (a view model): added as they start, all disposed together when
 * the owner ends, after which a late add is disposed at once.
 */
public final class DisposableGroup implements Disposable {
    public final CompositeDisposable composite = new CompositeDisposable();

    public boolean add(Disposable disposable) {
        return composite.add(disposable);
    }

    /** Disposes every subscription in the group, and any added later. */
    public void disposeAll() {
        composite.dispose();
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
