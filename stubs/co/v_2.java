// Stand-in for io.reactivex.Single under its R8 name co.v_2; each R8-named member hands on to RxJava's Single.
package co;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;

import java.util.concurrent.Callable;

public abstract class v_2<T> extends Single<T> {

    /** Views a Single as this stand-in (the R8 code calls R8 names on every result). */
    @SuppressWarnings("unchecked")
    public static <T> v_2<T> of(final SingleSource<T> source) {
        if (source instanceof v_2) {
            return (v_2<T>) source;
        }
        return new v_2<T>() {
            @Override
            protected void subscribeActual(SingleObserver<? super T> observer) {
                source.subscribe(observer);
            }
        };
    }

    /** Single.fromCallable(callable). */
    public static <T> v_2<T> r(Callable<? extends T> callable) {
        return of(Single.<T>fromCallable(callable));
    }

    /** Single.just(item). */
    public static <T> v_2<T> s(T item) {
        return of(Single.just(item));
    }

    /** Single.error(error). */
    public static <T> v_2<T> n(Throwable error) {
        return of(Single.<T>error(error));
    }

    /** Single.zip(source1, source2, zipper). */
    public static <T1, T2, R> v_2<R> J(SingleSource<? extends T1> source1, SingleSource<? extends T2> source2,
            final fo.c_2<? super T1, ? super T2, ? extends R> zipper) {
        return of(Single.<T1, T2, R>zip(source1, source2, zipper::f));
    }

    /** Single.zipArray(zipper, sources). */
    @SafeVarargs
    public static <T, R> v_2<R> L(Function<? super Object[], ? extends R> zipper, SingleSource<? extends T>... sources) {
        return of(Single.<T, R>zipArray(zipper, sources));
    }

    /** blockingGet(). */
    public final T f() {
        return blockingGet();
    }

    /** compose(transformer). */
    public final <R> v_2<R> g(SingleTransformer<? super T, ? extends R> transformer) {
        return of(compose(transformer));
    }

    /** cache(). */
    public final v_2<T> i() {
        return of(cache());
    }

    /** doOnError(onError). */
    public final v_2<T> k(Consumer<? super Throwable> onError) {
        return of(doOnError(onError));
    }

    /** doOnSubscribe(onSubscribe). */
    public final v_2<T> l(Consumer<? super Disposable> onSubscribe) {
        return of(doOnSubscribe(onSubscribe));
    }

    /** doOnSuccess(onSuccess). */
    public final v_2<T> m(Consumer<? super T> onSuccess) {
        return of(doOnSuccess(onSuccess));
    }

    /** onErrorReturn(resumeFunction). */
    public final v_2<T> w(Function<Throwable, ? extends T> resumeFunction) {
        return of(onErrorReturn(resumeFunction));
    }

    /** onTerminateDetach(). */
    public final v_2<T> y() {
        return of(onTerminateDetach());
    }

    /** map(mapper). */
    public final <R> v_2<R> t(Function<? super T, ? extends R> mapper) {
        return of(map(mapper));
    }

    /** flatMap(mapper). */
    public final <R> v_2<R> o(Function<? super T, ? extends SingleSource<? extends R>> mapper) {
        return of(flatMap(mapper));
    }

    /** subscribeOn(scheduler). */
    public final v_2<T> F(Scheduler scheduler) {
        return of(subscribeOn(scheduler));
    }

    /** observeOn(scheduler). */
    public final v_2<T> u(Scheduler scheduler) {
        return of(observeOn(scheduler));
    }

    /** onErrorReturnItem(value). */
    public final v_2<T> x(T value) {
        return of(onErrorReturnItem(value));
    }

    /** toObservable(). */
    public final p_2<T> H() {
        return p_2.of(toObservable());
    }

    /** subscribe(observer). */
    public final void d(SingleObserver<? super T> observer) {
        subscribe(observer);
    }

    /** subscribe(): errors go to RxJavaPlugins as in RxJava. */
    public final eo.b_2 A() {
        return D(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING);
    }

    /** subscribe(onCallback). */
    public final eo.b_2 B(fo.b_2<? super T, ? super Throwable> onCallback) {
        jo.d_2<T> observer = new jo.d_2<>(onCallback);
        subscribe(observer);
        return observer;
    }

    /** subscribe(onSuccess): errors go to RxJavaPlugins as in RxJava. */
    public final eo.b_2 C(Consumer<? super T> onSuccess) {
        return D(onSuccess, Functions.ON_ERROR_MISSING);
    }

    /** subscribe(onSuccess, onError). */
    public final eo.b_2 D(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        jo.g_2<T> observer = new jo.g_2<>(onSuccess, onError);
        subscribe(observer);
        return observer;
    }
}
