// Stand-in for io.reactivex.internal.operators.maybe.MaybeFromCallable under its R8 name mo.c_2; hands on to RxJava.
package mo;

import io.reactivex.MaybeObserver;
import java.util.concurrent.Callable;
import io.reactivex.internal.operators.maybe.MaybeFromCallable;

public final class c_2<T> extends co.m_2<T> {
    public final MaybeFromCallable<T> source;

    public c_2(Callable<? extends T> callable) {
        this.source = new MaybeFromCallable<>(callable);
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        source.subscribe(observer);
    }
}
