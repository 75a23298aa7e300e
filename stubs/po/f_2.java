// Stand-in for io.reactivex.internal.operators.single.SingleDoAfterSuccess under its R8 name po.f_2; hands on to RxJava.
package po;

import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.single.SingleDoAfterSuccess;

public final class f_2<T> extends co.v_2<T> {
    public final SingleDoAfterSuccess<T> single;

    public f_2(SingleSource<T> source, Consumer<? super T> onAfterSuccess) {
        this.single = new SingleDoAfterSuccess<>(source, onAfterSuccess);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        single.subscribe(observer);
    }
}
