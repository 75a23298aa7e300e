package app.schedulers;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** The scheduler results are delivered on for the UI. */
public final class MainScheduler {
    private MainScheduler() {
    }

    /** AndroidSchedulers.mainThread(). */
    public static Scheduler get() {
        return AndroidSchedulers.mainThread();
    }
}
