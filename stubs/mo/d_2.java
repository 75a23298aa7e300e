// Stand-in for io.reactivex.internal.operators.maybe.MaybeJust under its R8 name mo.d_2; hands on to RxJava.
package mo;

import io.reactivex.MaybeObserver;
import io.reactivex.internal.operators.maybe.MaybeJust;

public final class d_2<T> extends co.m_2<T> {
    public final MaybeJust<T> source;

    public d_2(T value) {
        this.source = new MaybeJust<>(value);
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        source.subscribe(observer);
    }
}
