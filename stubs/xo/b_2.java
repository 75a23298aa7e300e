// Stand-in for io.reactivex.processors.PublishProcessor under its R8 name xo.b_2; wraps and hands on to RxJava.
package xo;

import io.reactivex.processors.PublishProcessor;

import org.reactivestreams.Subscriber;

public final class b_2<T> extends co.i_2<T> {
    public final PublishProcessor<T> processor = PublishProcessor.create();

    /** onNext(value). */
    public void q(T value) {
        processor.onNext(value);
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        processor.subscribe(subscriber);
    }
}
