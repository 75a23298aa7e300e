package analytics;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Binds an object the component already provides under a second key (a Dagger @Binds): each get()
 * returns what the given provider returns, checked to exist. Kind 0 binds the hotspot manager as
 * the share router, kind 1 the reachability manager as the connectivity monitor.
 */
public final class ProviderAdapter implements Provider {
    public final Provider provider;
    public final int kind;

    public ProviderAdapter(Provider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
            case 1: {
                Object value = this.provider.get();
                Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
                return value;
            }
            default:
                throw new IllegalStateException("ProviderAdapter: no binding of kind " + this.kind);
        }
    }
}
