// Stand-in for io.reactivex.Observable under its R8 name co.p_2; each R8-named member hands on to RxJava's Observable.
package co;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;

public abstract class p_2<T> extends Observable<T> {

    /** Views an Observable as this stand-in (the R8 code calls R8 names on every result). */
    @SuppressWarnings("unchecked")
    public static <T> p_2<T> of(final ObservableSource<T> source) {
        if (source instanceof p_2) {
            return (p_2<T>) source;
        }
        return new p_2<T>() {
            @Override
            protected void subscribeActual(Observer<? super T> observer) {
                source.subscribe(observer);
            }
        };
    }

    /** Observable.just(item). */
    public static <T> p_2<T> l(T item) {
        return of(Observable.just(item));
    }

    /** Observable.fromIterable(source). */
    public static <T> p_2<T> k(Iterable<? extends T> source) {
        return of(Observable.<T>fromIterable(source));
    }

    /** Observable.create(source). */
    public static <T> p_2<T> g(ObservableOnSubscribe<T> source) {
        return of(Observable.create(source));
    }

    /** Observable.error(error). */
    public static <T> p_2<T> i(Throwable error) {
        return of(Observable.<T>error(error));
    }

    /** Observable.combineLatest(source1, source2, combiner). */
    public static <T1, T2, R> p_2<R> e(ObservableSource<? extends T1> source1, ObservableSource<? extends T2> source2,
            final fo.c_2<? super T1, ? super T2, ? extends R> combiner) {
        return of(Observable.<T1, T2, R>combineLatest(source1, source2, combiner::f));
    }

    /** flatMap(mapper). */
    public final <R> p_2<R> j(Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        return of(flatMap(mapper));
    }

    /** subscribeOn(scheduler). */
    public final p_2<T> s(Scheduler scheduler) {
        return of(subscribeOn(scheduler));
    }

    /** observeOn(scheduler). */
    public final p_2<T> n(Scheduler scheduler) {
        return of(observeOn(scheduler));
    }

    /** subscribe(onNext, onError). */
    public final jo.k_2<T> p(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        jo.k_2<T> observer = new jo.k_2<>(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        subscribe(observer);
        return observer;
    }

    /** subscribe(onNext): errors go to RxJavaPlugins as in RxJava. */
    public final jo.k_2<T> o(Consumer<? super T> onNext) {
        jo.k_2<T> observer = new jo.k_2<>(onNext, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        subscribe(observer);
        return observer;
    }
}
