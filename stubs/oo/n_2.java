// Stand-in for io.reactivex.internal.operators.observable.ObservableFlatMapCompletableCompletable under its R8 name
// oo.n_2; hands on to RxJava (delayErrors false, as flatMapCompletable(mapper) passes).
package oo;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableFlatMapCompletableCompletable;

public final class n_2<T> extends co.b_2 {
    public final ObservableFlatMapCompletableCompletable<T> completable;

    public n_2(ObservableSource<T> source, Function<? super T, ? extends CompletableSource> mapper) {
        this.completable = new ObservableFlatMapCompletableCompletable<>(source, mapper, false);
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        completable.subscribe(observer);
    }
}
