// Stand-in for io.reactivex.internal.operators.completable.CompletableError under its R8 name ko.f_2; hands on to RxJava.
package ko;

import io.reactivex.CompletableObserver;

import io.reactivex.internal.operators.completable.CompletableError;

public final class f_2 extends co.b_2 {
    public final CompletableError completable;

    public f_2(Throwable error) {
        this.completable = new CompletableError(error);
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        completable.subscribe(observer);
    }
}
