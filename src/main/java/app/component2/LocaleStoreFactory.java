package app.component2;

import android.content.Context;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Merged provider of the network module's locale binding; kind 0 builds the locale store of the
 * app context (AppComponent scopes it with DoubleCheck).
 */
public final class LocaleStoreFactory implements Provider {
    public final Object module;
    public final Provider contextProvider;
    public final int kind;

    public LocaleStoreFactory(Object module, Provider contextProvider, int kind) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                Objects.requireNonNull(this.module);
                Context context = (Context) this.contextProvider.get();
                Objects.requireNonNull(context, "context");
                return new localization.LocaleStore(context);
            }
            default:
                throw new IllegalStateException("LocaleStoreFactory: no binding of kind " + this.kind);
        }
    }
}
