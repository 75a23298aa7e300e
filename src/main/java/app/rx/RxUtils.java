package app.rx;

import disposal.DisposableGroup;
import io.reactivex.disposables.Disposable;

/** Keeps a subscription in its owner's disposables, so it ends with the owner. */
public final class RxUtils {
    private RxUtils() {
    }

    /** Adds disposable to disposables; returns false (and disposes it) if they are already disposed. */
    public static boolean addTo(eo.a_2 disposables, Disposable disposable) {
        return disposables.c(disposable);
    }

    /** Adds disposable to group; returns false (and disposes it) if the group is already disposed. */
    public static boolean addTo(DisposableGroup group, Disposable disposable) {
        return group.add(disposable);
    }
}
