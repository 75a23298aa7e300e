// Stand-in for dagger.internal.MapProviderFactory under the invented alias providers.ProviderMap, with its
// Builder (put, build). It hands every call to a real MapProviderFactory.
package providers;

import dagger.internal.MapProviderFactory;
import java.util.Map;
import javax.inject.Provider;

public final class ProviderMap<K, V> implements Provider<Map<K, ? extends Provider<V>>> {
    private final MapProviderFactory<K, V> factory;

    ProviderMap(MapProviderFactory<K, V> factory) {
        this.factory = factory;
    }

    @Override
    public Map<K, ? extends Provider<V>> get() {
        return factory.get();
    }

    public static final class Builder<K, V> {
        private final MapProviderFactory.Builder<K, V> builder;

        public Builder(int size) {
            this.builder = MapProviderFactory.builder(size);
        }

        public Builder<K, V> put(K key, Provider<V> provider) {
            builder.put(key, provider);
            return this;
        }

        public ProviderMap<K, V> build() {
            return new ProviderMap<>(builder.build());
        }
    }
}
