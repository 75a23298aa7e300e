package app.books;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.NoSuchElementException;

/** The last client configuration (the account sections of the UI) kept for the next start. */
public final class AccountSettingsStore {
    private static final String PREFERENCES = "account_manager";
    private static final String KEY = "client_config";

    private AccountSettingsStore() {
    }

    /** The stored configuration; throws NoSuchElementException when none was stored yet. */
    public static JsonElement load(Context context) {
        String stored = preferences(context).getString(KEY, null);
        if (stored == null) {
            throw new NoSuchElementException("No client configuration stored");
        }
        return JsonParser.parseString(stored);
    }

    public static void save(Context context, JsonElement config) {
        preferences(context).edit().putString(KEY, config.toString()).apply();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
