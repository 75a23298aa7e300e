// Stand-in for io.reactivex.internal.operators.single.SingleFromCallable under its R8 name po.o_2; hands on to RxJava.
package po;

import io.reactivex.SingleObserver;
import io.reactivex.internal.operators.single.SingleFromCallable;

import java.util.concurrent.Callable;

public final class o_2<T> extends co.v_2<T> {
    public final SingleFromCallable<T> single;

    public o_2(Callable<? extends T> callable) {
        this.single = new SingleFromCallable<>(callable);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        single.subscribe(observer);
    }
}
