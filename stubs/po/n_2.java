// Stand-in for io.reactivex.internal.operators.single.SingleFlatMapCompletable under its R8 name po.n_2; hands on to RxJava.
package po;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;

public final class n_2<T> extends co.b_2 {
    public final SingleFlatMapCompletable<T> completable;

    public n_2(SingleSource<T> source, Function<? super T, ? extends CompletableSource> mapper) {
        this.completable = new SingleFlatMapCompletable<>(source, mapper);
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        completable.subscribe(observer);
    }
}
