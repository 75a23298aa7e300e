// Stand-in for io.reactivex.Scheduler under its R8 name co.u_2; wraps a real RxJava scheduler and hands on to it.
package co;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class u_2 extends Scheduler {
    public final Scheduler scheduler;

    public u_2(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    /** The scheduler handed on to; a stand-in for a Schedulers field looks it up on each use. */
    protected Scheduler current() {
        return scheduler;
    }

    @Override
    public Worker createWorker() {
        return current().createWorker();
    }

    @Override
    public long now(TimeUnit unit) {
        return current().now(unit);
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        return current().scheduleDirect(run, delay, unit);
    }
}
