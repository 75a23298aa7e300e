// Stand-in for io.reactivex.internal.operators.flowable.FlowableOnBackpressureLatest under its R8 name lo.x_2; hands on to RxJava.
package lo;

import io.reactivex.Flowable;
import org.reactivestreams.Subscriber;
import io.reactivex.internal.operators.flowable.FlowableOnBackpressureLatest;

public final class x_2<T> extends co.i_2<T> {
    public final FlowableOnBackpressureLatest<T> source;

    public x_2(Flowable<T> source) {
        this.source = new FlowableOnBackpressureLatest<>(source);
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> observer) {
        source.subscribe(observer);
    }
}
