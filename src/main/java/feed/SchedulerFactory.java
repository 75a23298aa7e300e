package feed;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Provider;

/** Provides the scheduler the reading component's background work runs on (RxJava's I/O scheduler). */
public final class SchedulerFactory implements Provider<Scheduler> {

    public static final class SingletonHolder {
        public static final SchedulerFactory instance = new SchedulerFactory();
    }

    @Override
    public Scheduler get() {
        return Schedulers.io();
    }
}
