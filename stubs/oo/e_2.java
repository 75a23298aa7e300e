// Stand-in for io.reactivex.internal.operators.observable.ObservableDetach under its R8 name oo.e_2; hands on to RxJava.
package oo;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.internal.operators.observable.ObservableDetach;

public final class e_2<T> extends co.p_2<T> {
    public final ObservableDetach<T> source;

    public e_2(ObservableSource<T> source) {
        this.source = new ObservableDetach<>(source);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }
}
