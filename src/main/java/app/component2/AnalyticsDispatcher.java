package app.component2;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Binds an analytics listener into the component's multibound set of dispatchers (the set the
 * analytics tracker is built from); kind 1 binds the listener the given provider makes (the share
 * router over the hotspot manager), asked again on each get().
 */
public final class AnalyticsDispatcher implements Provider {
    public final AppModule module;
    public final Provider listener;
    public final int kind;

    public AnalyticsDispatcher(AppModule module, Provider listener, int kind) {
        this.module = module;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 1: {
                Objects.requireNonNull(this.module);
                Object value = this.listener.get();
                Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
                return value;
            }
            default:
                throw new IllegalStateException("AnalyticsDispatcher: no binding of kind " + this.kind);
        }
    }
}
