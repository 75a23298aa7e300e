// Stand-in for io.reactivex.internal.operators.observable.ObservableDefer under its R8 name oo.c_2; hands on to RxJava.
package oo;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import java.util.concurrent.Callable;
import io.reactivex.internal.operators.observable.ObservableDefer;

public final class c_2<T> extends co.p_2<T> {
    public final ObservableDefer<T> source;

    public c_2(Callable<? extends ObservableSource<? extends T>> supplier) {
        this.source = new ObservableDefer<>(supplier);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }
}
