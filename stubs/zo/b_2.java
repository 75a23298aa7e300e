// Stand-in for io.reactivex.subjects.PublishSubject under its R8 name zo.b_2; wraps and hands on to RxJava.
package zo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

public final class b_2<T> extends co.p_2<T> implements Observer<T> {
    public final PublishSubject<T> subject = PublishSubject.create();

    /** onNext(value). */
    public void c(T value) {
        subject.onNext(value);
    }

    /** hasObservers(). */
    public boolean u() {
        return subject.hasObservers();
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        subject.subscribe(observer);
    }

    @Override
    public void onSubscribe(Disposable d) {
        subject.onSubscribe(d);
    }

    @Override
    public void onNext(T value) {
        subject.onNext(value);
    }

    @Override
    public void onError(Throwable e) {
        subject.onError(e);
    }

    @Override
    public void onComplete() {
        subject.onComplete();
    }
}
