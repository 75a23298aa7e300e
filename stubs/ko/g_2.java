// Stand-in for io.reactivex.internal.operators.completable.CompletableFromAction under its R8 name ko.g_2; hands on to RxJava.
package ko;

import io.reactivex.CompletableObserver;
import io.reactivex.functions.Action;
import io.reactivex.internal.operators.completable.CompletableFromAction;

public final class g_2 extends co.b_2 {
    public final CompletableFromAction completable;

    public g_2(Action action) {
        this.completable = new CompletableFromAction(action);
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        completable.subscribe(observer);
    }
}
