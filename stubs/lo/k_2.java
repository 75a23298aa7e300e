// Stand-in for io.reactivex.internal.operators.flowable.FlowableFilter under its R8 name lo.k_2; hands on to RxJava.
package lo;

import io.reactivex.Flowable;
import io.reactivex.internal.operators.flowable.FlowableFilter;

import org.reactivestreams.Subscriber;

public final class k_2<T> extends co.i_2<T> {
    public final FlowableFilter<T> source;

    public k_2(Flowable<T> source, final fo.j_2<? super T> predicate) {
        this.source = new FlowableFilter<>(source, predicate::i);
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        source.subscribe(subscriber);
    }
}
