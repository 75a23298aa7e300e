package extensions;

/** Rx disposable helpers. */
public final class DisposableExtensions {
    private DisposableExtensions() {
    }

    /** Adds the disposable to the group, so it is disposed with the group; returns the disposable. */
    public static eo.b_2 add(eo.a_2 group, eo.b_2 disposable) {
        group.c(disposable);
        return disposable;
    }

    /** The same for a plain RxJava group. */
    public static eo.b_2 add(io.reactivex.disposables.CompositeDisposable group, eo.b_2 disposable) {
        group.add(disposable);
        return disposable;
    }
}
