// Stand-in for io.reactivex.internal.operators.completable.CompletableOnErrorComplete under its R8 name ko.n_2; hands on to RxJava.
package ko;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.completable.CompletableOnErrorComplete;

public final class n_2 extends co.b_2 {
    public final CompletableOnErrorComplete completable;

    public n_2(CompletableSource source) {
        this.completable = new CompletableOnErrorComplete(source, Functions.alwaysTrue());
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        completable.subscribe(observer);
    }
}
