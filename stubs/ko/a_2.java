// Stand-in for io.reactivex.internal.operators.completable.CompletableAndThenCompletable under its R8 name ko.a_2; hands on to RxJava.
package ko;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.internal.operators.completable.CompletableAndThenCompletable;

public final class a_2 extends co.b_2 {
    public final CompletableAndThenCompletable completable;

    public a_2(CompletableSource source, CompletableSource next) {
        this.completable = new CompletableAndThenCompletable(source, next);
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        completable.subscribe(observer);
    }
}
