// Stand-in for androidx.collection.LruCache under its R8 name (t.e_2): the class is the real LruCache,
// and each R8-named member that callers use hands on to the real member named in its comment.
package t;

import androidx.collection.LruCache;

public class e_2<K, V> extends LruCache<K, V> {

    public e_2(int maxSize) {
        super(maxSize);
    }

    /** LruCache.get(K) */
    public final V b(K key) {
        return get(key);
    }

    /** LruCache.put(K, V) */
    public final V c(K key, V value) {
        return put(key, value);
    }

    /** LruCache.remove(K) */
    public final V d(K key) {
        return remove(key);
    }
}
