// Stand-in for io.reactivex.internal.operators.flowable.FlowableElementAtSingle under its R8 name lo.h_2; hands on to RxJava.
package lo;

import io.reactivex.Flowable;
import io.reactivex.SingleObserver;
import io.reactivex.internal.operators.flowable.FlowableElementAtSingle;

public final class h_2<T> extends co.v_2<T> {
    public final FlowableElementAtSingle<T> source;

    public h_2(Flowable<T> source, T defaultItem) {
        this.source = new FlowableElementAtSingle<>(source, 0L, defaultItem);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(observer);
    }
}
