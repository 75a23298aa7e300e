// Stand-in for io.reactivex.internal.operators.single.SingleFlatMap under its R8 name po.m_2; hands on to RxJava.
package po;

import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleFlatMap;

public final class m_2<T, R> extends co.v_2<R> {
    public final SingleFlatMap<T, R> single;

    public m_2(SingleSource<? extends T> source, Function<? super T, ? extends SingleSource<? extends R>> mapper) {
        this.single = new SingleFlatMap<>(source, mapper);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super R> observer) {
        single.subscribe(observer);
    }
}
