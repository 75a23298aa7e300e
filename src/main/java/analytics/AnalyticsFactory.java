package analytics;

import java.util.Objects;

import javax.inject.Provider;

import app.component2.AppContainer;

/** Hands out the app's analytics tracker (the container's) on every get(); the module is only null-checked. */
public final class AnalyticsFactory implements Provider {
    public final Object module;
    public final int kind;

    public AnalyticsFactory(Object module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(module);
        Object tracker = AppContainer.getInstance().crashReporter;
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable @Provides method");
        return tracker;
    }
}
