// Stand-in for io.reactivex.internal.operators.single.SingleDoOnSubscribe under its R8 name po.j_2; hands on to RxJava.
package po;

import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.single.SingleDoOnSubscribe;

public final class j_2<T> extends co.v_2<T> {
    public final SingleDoOnSubscribe<T> single;

    public j_2(SingleSource<T> source, Consumer<? super Disposable> onSubscribe) {
        this.single = new SingleDoOnSubscribe<>(source, onSubscribe);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        single.subscribe(observer);
    }
}
