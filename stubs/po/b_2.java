// Stand-in for io.reactivex.internal.operators.single.SingleCreate under its R8 name po.b_2: only its emitter
// (po.b_2.a_2, onSuccess named a as R8 left it) is named by the code; it wraps and hands on to an RxJava SingleEmitter.
package po;

import io.reactivex.SingleEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;

public final class b_2 {
    private b_2() {
    }

    public static final class a_2<T> implements co.w_2<T> {
        public final SingleEmitter<T> emitter;

        public a_2(SingleEmitter<T> emitter) {
            this.emitter = emitter;
        }

        /** onSuccess(value). */
        public void a(T value) {
            emitter.onSuccess(value);
        }

        @Override
        public void onSuccess(T value) {
            emitter.onSuccess(value);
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
