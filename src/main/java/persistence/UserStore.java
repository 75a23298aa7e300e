package persistence;

import android.content.Context;
import android.content.SharedPreferences;

import app.component2.AppContainer;

/** The id of the user signed in on each service, kept in the "users" preferences. */
public final class UserStore {
    private UserStore() {
    }

    private static SharedPreferences preferences() {
        return AppContainer.getInstance().context.getSharedPreferences("users", Context.MODE_PRIVATE);
    }

    public static void saveUserId(long serviceId, String userId) {
        preferences().edit().putString("user_id_" + serviceId, userId).apply();
    }

    public static String getUserId(long serviceId) {
        return preferences().getString("user_id_" + serviceId, null);
    }
}
