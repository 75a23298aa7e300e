// Stand-in for the R8 name androidx.lifecycle.t_2 of androidx.lifecycle.MediatorLiveData
// (lifecycle-livedata): hands the R8-named members on to the real ones.
package androidx.lifecycle;

public class t_2<T> extends MediatorLiveData<T> {

    public t_2() {
        super();
    }

    /** getValue */
    public T d() {
        return getValue();
    }

    /** observe */
    public void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    /** setValue */
    public void k(T value) {
        setValue(value);
    }

    /** postValue */
    public void l(T value) {
        postValue(value);
    }

    /** addSource */
    public <S> void m(LiveData<S> source, Observer<? super S> onChanged) {
        addSource(source, onChanged);
    }
}
