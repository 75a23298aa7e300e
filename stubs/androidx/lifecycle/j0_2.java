// Stand-in for the R8 name androidx.lifecycle.j0_2 of androidx.lifecycle.Transformations
// (lifecycle-livedata): a() is Transformations.map, made to return the t_2 (MediatorLiveData)
// stand-in that callers cast the result to.
package androidx.lifecycle;

import androidx.arch.core.util.Function;

public final class j0_2 {

    private j0_2() {
    }

    /** Transformations.map: a live value that follows source through mapper. */
    public static <X, Y> t_2<Y> a(LiveData<X> source, Function<X, Y> mapper) {
        t_2<Y> result = new t_2<>();
        result.addSource(source, value -> result.setValue(mapper.apply(value)));
        return result;
    }
}
