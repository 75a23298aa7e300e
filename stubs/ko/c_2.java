// Stand-in for io.reactivex.internal.operators.completable.CompletableCreate under its R8 name ko.c_2; hands on to
// RxJava's CompletableCreate, giving the source (co.e_2) its emitter as ko.c_2.a_2.
package ko;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;
import io.reactivex.internal.operators.completable.CompletableCreate;

public final class c_2 extends co.b_2 {
    public final CompletableCreate completable;

    public c_2(final co.e_2 source) {
        this.completable = new CompletableCreate(emitter -> source.d(new a_2(emitter)));
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        completable.subscribe(observer);
    }

    public static final class a_2 implements co.c_2 {
        public final CompletableEmitter emitter;

        public a_2(CompletableEmitter emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onComplete() {
            emitter.onComplete();
        }

        @Override
        public void onError(Throwable error) {
            emitter.onError(error);
        }

        @Override
        public void setDisposable(Disposable d) {
            emitter.setDisposable(d);
        }

        @Override
        public void setCancellable(Cancellable c) {
            emitter.setCancellable(c);
        }

        @Override
        public boolean isDisposed() {
            return emitter.isDisposed();
        }

        @Override
        public boolean tryOnError(Throwable error) {
            return emitter.tryOnError(error);
        }
    }
}
