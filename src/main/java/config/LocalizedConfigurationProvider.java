package config;

import android.content.Context;

/**
 * The configuration texts received from the server in the user's language, kept as a string
 * resources file in app-private storage.
 */
public final class LocalizedConfigurationProvider {
    public final Context context;
    public final String fileName;
    /** Set once the texts have been received. */
    public boolean loaded;
    /** The texts received, by name. */
    public final zo.a_2<java.util.Map> subject = new zo.a_2<>();

    public LocalizedConfigurationProvider(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }
}
