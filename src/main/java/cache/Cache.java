package cache;

import config.Config;

import data.Repository;

/** The radio feature's cache over the component's repository, set up with the feature's configuration. */
public final class Cache {
    public final Repository repository;
    public final Config config;

    public Cache(Repository repository, Config config) {
        this.repository = repository;
        this.config = config;
    }
}
