// Stand-in for io.reactivex.internal.operators.maybe.MaybeSwitchIfEmpty under its R8 name mo.h_2; hands on to RxJava.
package mo;

import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.internal.operators.maybe.MaybeSwitchIfEmpty;

public final class h_2<T> extends co.m_2<T> {
    public final MaybeSwitchIfEmpty<T> source;

    public h_2(MaybeSource<T> source, MaybeSource<? extends T> other) {
        this.source = new MaybeSwitchIfEmpty<>(source, other);
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        source.subscribe(observer);
    }
}
