// Stand-in for io.reactivex.internal.operators.completable.CompletableFromSingle under its R8 name ko.k_2; hands on to RxJava.
package ko;

import io.reactivex.CompletableObserver;
import io.reactivex.SingleSource;
import io.reactivex.internal.operators.completable.CompletableFromSingle;

public final class k_2<T> extends co.b_2 {
    public final CompletableFromSingle<T> completable;

    public k_2(SingleSource<T> single) {
        this.completable = new CompletableFromSingle<>(single);
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        completable.subscribe(observer);
    }
}
