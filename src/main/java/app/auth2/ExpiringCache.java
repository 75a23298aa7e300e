/*
 * Holds values by string key, each with an absolute expiry in epoch milliseconds that is checked
 * only when get() reads the entry. get() and put() both lock the cache object, so their steps do
 * not interleave.
 */
package app.auth2;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class ExpiringCache<T> {

    public final t.e_2<String, Entry> cache = new t.e_2<>(10);

    public final T get(String hash) {
        T t;
        Intrinsics.checkNotNullParameter(hash, "hash");
        synchronized (this.cache) {
            Entry entry;
            entry = this.cache.b(hash);
            if (entry != null) {
                // an expiry of zero or less never expires
                if (entry.expiry > 0 && entry.expiry < new Date().getTime()) {
                    this.cache.d(hash);
                    return null;
                }
            }
            t = entry != null ? entry.value : null;
        }
        return t;
    }

    public final void put(String hash, long expiry, T value) {
        Intrinsics.checkNotNullParameter(hash, "hash");
        synchronized (this.cache) {
            this.cache.c(hash, new Entry(expiry, value));
        }
    }

    public final class Entry {

        public final long expiry;
        public final T value;

        public Entry(long expiry, T value) {
            this.expiry = expiry;
            this.value = value;
        }
    }
}
