// Stand-in for io.reactivex.internal.operators.maybe.MaybeSubscribeOn under its R8 name mo.g_2; hands on to RxJava.
package mo;

import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.Scheduler;
import io.reactivex.internal.operators.maybe.MaybeSubscribeOn;

public final class g_2<T> extends co.m_2<T> {
    public final MaybeSubscribeOn<T> source;

    public g_2(MaybeSource<T> source, Scheduler scheduler) {
        this.source = new MaybeSubscribeOn<>(source, scheduler);
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        source.subscribe(observer);
    }
}
