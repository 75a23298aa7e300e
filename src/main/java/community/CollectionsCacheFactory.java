package community;

import java.util.Objects;

import javax.inject.Provider;

import app.component2.AppContainer;
import cache.CollectionsCache;

/**
 * Provides the reader's collections cache: the app container's one where it has made it, else a
 * new cache over the container's context. The holder shares only this provider.
 */
public final class CollectionsCacheFactory implements Provider<CollectionsCache> {

    public static final class SingletonHolder {
        public static final CollectionsCacheFactory instance = new CollectionsCacheFactory();
    }

    @Override
    public CollectionsCache get() {
        AppContainer container = AppContainer.getInstance();
        Objects.requireNonNull(container, "AppContainer.getInstance()");
        return container.collectionsCache != null ? container.collectionsCache : new CollectionsCache(container.context);
    }
}
