package com.evsanor.pressreader.android.core.analytics.customprofiles;

import android.content.Context;

import java.util.Objects;

import javax.inject.Provider;

import app.settings.AppConfig;

/**
 * Merged provider of the app component's configuration and profile bindings over the app context;
 * kind picks the result, each get() builds a new object (the component scopes them with
 * DoubleCheck): 0 the custom profile tracker, 1 the app configuration read from the context.
 */
public final class CustomProfilesProvider implements Provider {
    public final Provider contextProvider;
    public final int kind;

    public CustomProfilesProvider(Provider contextProvider, int kind) {
        this.contextProvider = contextProvider;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        Objects.requireNonNull(context, "context");
        switch (this.kind) {
            case 0:
                return new CustomProfileTracker();
            case 1:
                return new AppConfig(context);
            default:
                throw new IllegalStateException("CustomProfilesProvider: no binding of kind " + this.kind);
        }
    }
}
