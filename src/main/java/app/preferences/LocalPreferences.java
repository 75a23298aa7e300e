package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/** The preferences the screens keep on the device only (not synced with the account). */
public final class LocalPreferences {
    public final SharedPreferences preferences;

    public LocalPreferences(Context context) {
        this.preferences = context.getSharedPreferences("local_preferences", Context.MODE_PRIVATE);
    }
}
