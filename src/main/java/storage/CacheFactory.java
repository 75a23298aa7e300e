package storage;

import javax.inject.Provider;

import cache.Cache;

import config.Config;

import data.Repository;

/**
 * Provides the radio feature's Cache: each get() reads the repository and the configuration from
 * their providers and builds a new Cache from them. The module is kept but not read.
 */
public final class CacheFactory implements Provider<Cache> {
    public final Object module;
    public final Provider repositoryProvider;
    public final Provider configProvider;

    public CacheFactory(Object module, Provider repositoryProvider, Provider configProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.configProvider = configProvider;
    }

    @Override
    public Cache get() {
        Repository repository = (Repository) repositoryProvider.get();
        Config config = (Config) configProvider.get();
        return new Cache(repository, config);
    }
}
