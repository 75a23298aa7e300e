package settings;

import java.util.Objects;

import javax.inject.Provider;

import app.settings.AppConfig;

/**
 * Merged provider of the feature flags binding; kind 0 returns the feature flags of the scoped
 * configuration (context and remote configuration are checked to exist first).
 */
public final class FeatureFlagsFactory implements Provider {
    public final Provider contextProvider;
    public final Provider appConfigProvider;
    public final Provider remoteConfigProvider;
    public final int kind;

    public FeatureFlagsFactory(Provider contextProvider, Provider appConfigProvider, Provider remoteConfigProvider, int kind) {
        this.contextProvider = contextProvider;
        this.appConfigProvider = appConfigProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                Objects.requireNonNull(contextProvider.get(), "context");
                AppConfig appConfig = (AppConfig) appConfigProvider.get();
                Objects.requireNonNull(appConfig, "appConfiguration");
                Objects.requireNonNull(remoteConfigProvider.get(), "remoteConfig");
                AppConfig.FeatureFlags flags = appConfig.featureFlags;
                Objects.requireNonNull(flags, "Cannot return null from a non-@Nullable @Provides method");
                return flags;
            }
            default:
                throw new IllegalStateException("FeatureFlagsFactory: no binding of kind " + this.kind);
        }
    }
}
