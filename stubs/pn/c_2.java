// Stand-in for dagger.internal.MapProviderFactory under its R8 name (pn.c_2), with its Builder (b_2: b = put,
// a = build). It hands every call to a real MapProviderFactory.
package pn;

import dagger.internal.MapProviderFactory;
import java.util.Map;
import javax.inject.Provider;

public final class c_2<K, V> implements Provider<Map<K, ? extends Provider<V>>> {
    private final MapProviderFactory<K, V> factory;

    c_2(MapProviderFactory<K, V> factory) {
        this.factory = factory;
    }

    @Override
    public Map<K, ? extends Provider<V>> get() {
        return factory.get();
    }

    /** MapProviderFactory.Builder */
    public static final class b_2<K, V> {
        private final MapProviderFactory.Builder<K, V> builder;

        public b_2(int size) {
            this.builder = MapProviderFactory.builder(size);
        }

        /** put(key, provider) */
        public b_2<K, V> b(K key, Provider<V> provider) {
            builder.put(key, provider);
            return this;
        }

        /** build() */
        public c_2<K, V> a() {
            return new c_2<>(builder.build());
        }
    }
}
