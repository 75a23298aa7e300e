package app.component2;

import android.content.Context;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Merged provider of configuration bindings over the app context; kind picks the result, each
 * get() builds a new object: 0 the tips source (onboarding module), 2 the request configuration
 * (app module).
 */
public final class ConfigFactory implements Provider {
    public final Object module;
    public final Provider contextProvider;
    public final int kind;

    public ConfigFactory(Object module, Provider contextProvider, int kind) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        Objects.requireNonNull(this.module);
        Context context = (Context) this.contextProvider.get();
        Objects.requireNonNull(context, "context");
        switch (this.kind) {
            case 0:
                return new tips.TipsSource(context);
            case 2:
                return new requests.RequestConfig(context);
            default:
                throw new IllegalStateException("ConfigFactory: no binding of kind " + this.kind);
        }
    }
}
