package app.tasks;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** The schedulers background work runs on. */
public final class WorkSchedulers {
    /** Schedulers.io(): blocking work such as network requests and file access. */
    public static final Scheduler io = Schedulers.io();

    private WorkSchedulers() {
    }
}
