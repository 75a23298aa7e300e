// Stand-in for io.reactivex.internal.operators.single.SingleDoOnSuccess under its R8 name po.k_2; hands on to RxJava.
package po;

import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;

public final class k_2<T> extends co.v_2<T> {
    public final SingleDoOnSuccess<T> single;

    public k_2(SingleSource<T> source, Consumer<? super T> onSuccess) {
        this.single = new SingleDoOnSuccess<>(source, onSuccess);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        single.subscribe(observer);
    }
}
