package app.component2;

import android.content.Context;

/**
 * The app-wide DI module: it holds the application context, which the components hand to
 * everything that needs one (core.ContextModule.provideContext).
 */
public final class AppModule {
    public final Context context;

    public AppModule(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public final Context provideContext() {
        return context;
    }
}
