package sync;

/**
 * Runs one sync at a time: refresh() starts a sync unless one is running, reset() drops the running
 * one (e.g. after it failed) so that the next refresh starts afresh.
 */
public abstract class SyncController {
    private io.reactivex.disposables.Disposable running;

    /** The sync itself. */
    protected abstract io.reactivex.Completable sync();

    public final synchronized void refresh() {
        if (running != null && !running.isDisposed()) {
            return;
        }
        running = sync().subscribe(this::reset, error -> {
            ju.a_2.a.d(error);
            reset();
        });
    }

    public final synchronized void reset() {
        if (running != null) {
            running.dispose();
            running = null;
        }
    }
}
