// Stand-in for androidx.collection.LongSparseArray under its R8 name (t.d_2): the class is the real
// LongSparseArray, and each R8-named member that callers use hands on to the real member named in its comment.
package t;

import androidx.collection.LongSparseArray;

public class d_2<E> extends LongSparseArray<E> {

    /** LongSparseArray.get(long, E) */
    public E e(long key, E valueIfKeyNotFound) {
        return get(key, valueIfKeyNotFound);
    }

    /** LongSparseArray.put(long, E) */
    public void h(long key, E value) {
        put(key, value);
    }
}
