// Stand-in for io.reactivex.internal.operators.completable.CompletableTimer under its R8 name ko.q_2; hands on to RxJava.
package ko;

import io.reactivex.CompletableObserver;
import io.reactivex.Scheduler;
import io.reactivex.internal.operators.completable.CompletableTimer;

import java.util.concurrent.TimeUnit;

public final class q_2 extends co.b_2 {
    /**
     * The one-argument form comes from R8 having folded a constant delay into the class; its value is not
     * recoverable from the call site, so this default is an assumption.
     */
    public static final long DEFAULT_DELAY_SECONDS = 5L;

    public final CompletableTimer completable;

    public q_2(long delay, TimeUnit unit, Scheduler scheduler) {
        this.completable = new CompletableTimer(delay, unit, scheduler);
    }

    public q_2(Scheduler scheduler) {
        this(DEFAULT_DELAY_SECONDS, TimeUnit.SECONDS, scheduler);
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        completable.subscribe(observer);
    }
}
