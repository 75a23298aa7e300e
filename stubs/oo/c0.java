// Stand-in for io.reactivex.internal.operators.observable.ObservableSingleSingle under its R8 name oo.c0; hands on to RxJava.
package oo;

import io.reactivex.ObservableSource;
import io.reactivex.SingleObserver;
import io.reactivex.internal.operators.observable.ObservableSingleSingle;

public final class c0<T> extends co.v_2<T> {
    public final ObservableSingleSingle<T> source;

    public c0(ObservableSource<? extends T> source) {
        this.source = new ObservableSingleSingle<>(source, null);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(observer);
    }
}
