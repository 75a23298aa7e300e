package app.auth2;

import android.content.Context;

/** Reads the app's string resources for view models, which hold no Context of their own. */
public class ResourceManager {
    public final Context context;

    public ResourceManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public String getString(int resId) {
        return this.context.getString(resId);
    }

    public String getString(int resId, Object... args) {
        return this.context.getString(resId, args);
    }

    public int getInteger(int resId) {
        return this.context.getResources().getInteger(resId);
    }
}
