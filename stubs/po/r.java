// Stand-in for io.reactivex.internal.operators.single.SingleMap under its R8 name po.r; hands on to RxJava.
package po;

import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleMap;

public final class r<T, R> extends co.v_2<R> {
    public final SingleMap<T, R> single;

    public r(SingleSource<? extends T> source, Function<? super T, ? extends R> mapper) {
        this.single = new SingleMap<>(source, mapper);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super R> observer) {
        single.subscribe(observer);
    }
}
