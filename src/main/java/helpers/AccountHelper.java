package helpers;

import android.content.Context;

/** The account screens' helper; the account details screen makes one with the application context. */
public final class AccountHelper {
    public final Context context;

    public AccountHelper(Context context) {
        this.context = context;
    }
}
