// Stand-in for io.reactivex.internal.operators.single.SingleDoFinally under its R8 name po.g_2; hands on to RxJava.
package po;

import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

import io.reactivex.functions.Action;
import io.reactivex.internal.operators.single.SingleDoFinally;

public final class g_2<T> extends co.v_2<T> {
    public final SingleDoFinally<T> single;

    public g_2(SingleSource<T> source, Action onFinally) {
        this.single = new SingleDoFinally<>(source, onFinally);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        single.subscribe(observer);
    }
}
