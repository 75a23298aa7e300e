package app.module;

import android.content.Context;
import android.content.SharedPreferences;

import app.settings.AppConfig;

/**
 * DI module of the view-model components: provides the app's shared preferences (the file named
 * after the configured database, as AppContainer reads it).
 */
public final class ApplicationModule {
    public final SharedPreferences provide(Context context) {
        return context.getSharedPreferences(AppConfig.databaseName, Context.MODE_PRIVATE);
    }
}
