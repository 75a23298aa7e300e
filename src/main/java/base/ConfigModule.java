package base;

import java.util.Objects;

import config.Config;

/**
 * The radio component's config module: holds the configuration it was given and hands it out to
 * the component's config provider.
 */
public final class ConfigModule {
    public final Config config;

    public ConfigModule(Config config) {
        this.config = config;
    }

    /** The configuration this module holds; a module made without one can't provide it. */
    public Config getConfig() {
        Objects.requireNonNull(config, "Cannot return null from a non-@Nullable @Provides method");
        return config;
    }
}
