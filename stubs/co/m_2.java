// Stand-in for io.reactivex.Maybe under its R8 name co.m_2; each R8-named member hands on to RxJava's Maybe.
package co;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;

public abstract class m_2<T> extends Maybe<T> {

    /** Views a Maybe as this stand-in (the R8 code calls R8 names on every result). */
    @SuppressWarnings("unchecked")
    public static <T> m_2<T> of(final MaybeSource<T> source) {
        if (source instanceof m_2) {
            return (m_2<T>) source;
        }
        return new m_2<T>() {
            @Override
            protected void subscribeActual(MaybeObserver<? super T> observer) {
                source.subscribe(observer);
            }
        };
    }

    /** subscribe(observer). */
    public final void g(MaybeObserver<? super T> observer) {
        subscribe(observer);
    }
}
