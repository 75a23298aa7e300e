// Stand-in for io.reactivex.internal.operators.observable.ObservableFromCallable under its R8 name oo.p_2; hands on to RxJava.
package oo;

import io.reactivex.Observer;
import java.util.concurrent.Callable;
import io.reactivex.internal.operators.observable.ObservableFromCallable;

public final class p_2<T> extends co.p_2<T> {
    public final ObservableFromCallable<T> source;

    public p_2(Callable<? extends T> callable) {
        this.source = new ObservableFromCallable<>(callable);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }
}
