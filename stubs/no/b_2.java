// Stand-in for io.reactivex.internal.operators.mixed.SingleFlatMapObservable under its R8 name no.b_2; hands on to RxJava.
package no;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.mixed.SingleFlatMapObservable;

public final class b_2<T, R> extends co.p_2<R> {
    public final SingleFlatMapObservable<T, R> source;

    public b_2(SingleSource<T> source, Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        this.source = new SingleFlatMapObservable<>(source, mapper);
    }

    @Override
    protected void subscribeActual(Observer<? super R> observer) {
        source.subscribe(observer);
    }
}
