package prefs;

import android.content.Context;

import app.settings.AccountManager;

/** The reader's stored account settings, read from the device account store. */
public final class UserPreferences {
    private final AccountManager accountManager;

    private UserPreferences(Context context) {
        this.accountManager = new AccountManager(context);
    }

    public static UserPreferences from(Context context) {
        return new UserPreferences(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    /** The user name of the signed-in account, or null when nobody signed in. */
    public String getAccountName() {
        return accountManager.userName;
    }
}
