// Stand-in for the R8 name androidx.lifecycle.v_2 of androidx.lifecycle.MutableLiveData
// (lifecycle-livedata-core): hands the R8-named members on to the real ones.
package androidx.lifecycle;

public class v_2<T> extends MutableLiveData<T> {

    public v_2() {
        super();
    }

    /** MutableLiveData(value): starts with the value given. */
    public v_2(T value) {
        super(value);
    }

    /** getValue */
    public T d() {
        return getValue();
    }

    /** observeForever */
    public void f(Observer<? super T> observer) {
        observeForever(observer);
    }

    /** removeObserver */
    public void i(Observer<? super T> observer) {
        removeObserver(observer);
    }

    /** setValue */
    public void k(T value) {
        setValue(value);
    }

    /** postValue */
    public void l(T value) {
        postValue(value);
    }
}
