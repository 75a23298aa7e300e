// Stand-in for io.reactivex.internal.operators.single.SingleOnErrorReturn under its R8 name po.t_2; hands on to RxJava.
package po;

import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleOnErrorReturn;

public final class t_2<T> extends co.v_2<T> {
    public final SingleOnErrorReturn<T> single;

    public t_2(SingleSource<? extends T> source, Function<? super Throwable, ? extends T> valueSupplier, T value) {
        this.single = new SingleOnErrorReturn<>(source, valueSupplier, value);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        single.subscribe(observer);
    }
}
