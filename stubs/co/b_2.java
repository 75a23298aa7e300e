// Stand-in for io.reactivex.Completable under its R8 name co.b_2; each R8-named member hands on to RxJava's Completable.
package co;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Scheduler;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.completable.CompletablePeek;

public abstract class b_2 extends Completable {

    /** Views a Completable as this stand-in (the R8 code calls R8 names on every result). */
    public static b_2 of(final CompletableSource source) {
        if (source instanceof b_2) {
            return (b_2) source;
        }
        return new b_2() {
            @Override
            protected void subscribeActual(CompletableObserver observer) {
                source.subscribe(observer);
            }
        };
    }

    /** Completable.fromAction(action). */
    public static b_2 m(Action action) {
        return of(Completable.fromAction(action));
    }

    /** Completable.fromSingle(single). */
    public static <T> b_2 o(SingleSource<T> single) {
        return of(Completable.fromSingle(single));
    }

    /** subscribeOn(scheduler). */
    public final b_2 w(Scheduler scheduler) {
        return of(subscribeOn(scheduler));
    }

    /** observeOn(scheduler). */
    public final b_2 p(Scheduler scheduler) {
        return of(observeOn(scheduler));
    }

    /** andThen(next). */
    public final <T> v_2<T> d(SingleSource<T> next) {
        return v_2.of(andThen(next));
    }

    /** andThen(next). */
    public final b_2 b(CompletableSource next) {
        return of(andThen(next));
    }

    /** doOnComplete(onComplete). */
    public final b_2 j(Action onComplete) {
        return of(doOnComplete(onComplete));
    }

    /** doOnError(onError). */
    public final b_2 k(Consumer<? super Throwable> onError) {
        return of(doOnError(onError));
    }

    /** doOnLifecycle(onSubscribe, onError, onComplete, onTerminate), the private helper behind doOnSubscribe and co. */
    public final b_2 l(Consumer<? super Disposable> onSubscribe, Consumer<? super Throwable> onError, Action onComplete,
            Action onTerminate) {
        return of(new CompletablePeek(this, onSubscribe, onError, onComplete, onTerminate, Functions.EMPTY_ACTION,
                Functions.EMPTY_ACTION));
    }

    /** toObservable(). */
    public final <T> p_2<T> G() {
        return p_2.of(this.<T>toObservable());
    }

    /** subscribe(observer). */
    public final void a(CompletableObserver observer) {
        subscribe(observer);
    }

    /** subscribe(onComplete, onError). */
    public final jo.f_2 u(Action onComplete, Consumer<? super Throwable> onError) {
        jo.f_2 observer = new jo.f_2(onError, onComplete);
        subscribe(observer);
        return observer;
    }

    /** subscribe(): errors go to RxJavaPlugins as in RxJava. */
    public final jo.j_2 s() {
        jo.j_2 observer = new jo.j_2();
        subscribe(observer);
        return observer;
    }
}
