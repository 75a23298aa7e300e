// Stand-in for io.reactivex.internal.operators.observable.ObservableMap under its R8 name oo.w_2; hands on to RxJava.
package oo;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableMap;

public final class w_2<T, U> extends co.p_2<U> {
    public final ObservableMap<T, U> source;

    public w_2(ObservableSource<T> source, Function<? super T, ? extends U> mapper) {
        this.source = new ObservableMap<>(source, mapper);
    }

    @Override
    protected void subscribeActual(Observer<? super U> observer) {
        source.subscribe(observer);
    }
}
