// Stand-in for io.reactivex.subjects.BehaviorSubject under its R8 name zo.a_2; wraps and hands on to RxJava.
package zo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

public final class a_2<T> extends co.p_2<T> implements Observer<T> {
    public final BehaviorSubject<T> subject;

    /** BehaviorSubject.create(). */
    public a_2() {
        this(BehaviorSubject.<T>create());
    }

    private a_2(BehaviorSubject<T> subject) {
        this.subject = subject;
    }

    /** BehaviorSubject.createDefault(value). */
    public static <T> a_2<T> u(T defaultValue) {
        return new a_2<>(BehaviorSubject.createDefault(defaultValue));
    }

    /** onNext(value). */
    public void c(T value) {
        subject.onNext(value);
    }

    /** getValue(). */
    public T v() {
        return subject.getValue();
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
