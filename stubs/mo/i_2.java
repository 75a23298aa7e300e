// Stand-in for io.reactivex.internal.operators.maybe.MaybeToSingle under its R8 name mo.i_2; hands on to RxJava.
package mo;

import io.reactivex.MaybeSource;
import io.reactivex.SingleObserver;
import io.reactivex.internal.operators.maybe.MaybeToSingle;

public final class i_2<T> extends co.v_2<T> {
    public final MaybeToSingle<T> source;

    public i_2(MaybeSource<T> source) {
        this.source = new MaybeToSingle<>(source, null);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(observer);
    }
}
