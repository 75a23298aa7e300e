// Stand-in for io.reactivex.Flowable under its R8 name co.i_2; each R8-named member hands on to RxJava's Flowable.
package co;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

import java.util.concurrent.TimeUnit;

public abstract class i_2<T> extends Flowable<T> {

    /** Views a Publisher as this stand-in (the R8 code calls R8 names on every result). */
    @SuppressWarnings("unchecked")
    public static <T> i_2<T> of(final Publisher<T> source) {
        if (source instanceof i_2) {
            return (i_2<T>) source;
        }
        return new i_2<T>() {
            @Override
            protected void subscribeActual(Subscriber<? super T> subscriber) {
                source.subscribe(subscriber);
            }
        };
    }

    /** debounce(timeout, TimeUnit.MILLISECONDS). */
    public final i_2<T> f(long timeout) {
        return of(debounce(timeout, TimeUnit.MILLISECONDS));
    }

    /** subscribeOn(scheduler). */
    public final i_2<T> p(Scheduler scheduler) {
        return of(subscribeOn(scheduler));
    }

    /** observeOn(scheduler). */
    public final i_2<T> j(Scheduler scheduler) {
        return of(observeOn(scheduler));
    }

    /** subscribe(onNext): errors go to RxJavaPlugins as in RxJava. */
    public final so.c_2<T> k(Consumer<? super T> onNext) {
        so.c_2<T> subscriber = new so.c_2<>(onNext, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION,
                FlowableInternalHelper.RequestMax.INSTANCE);
        subscribe(subscriber);
        return subscriber;
    }
}
