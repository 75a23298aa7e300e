// Stand-in for Auth0's hosted login page (the served SDK's web login needs the Auth0 tenant, which can't be
// had here): a prompt for the provider account's name, whose id token it hands to the callback as the
// tenant would; the content server stand-in takes that token as the provider's user.
package auth0;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.result.Credentials;

import java.util.Date;

import callbacks.AuthCallback;

public final class HostedLogin {
    private HostedLogin() {
    }

    /** Shows the login page over the activity; OK signs in with the typed account, Cancel fails the login. */
    public static void start(Activity activity, AuthCallback callback) {
        EditText account = new EditText(activity);
        new AlertDialog.Builder(activity)
                .setTitle("auth0")
                .setView(account)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> callback.onSuccess(new Credentials(account.getText().toString().trim(),
                        "access-token", "Bearer", null, new Date(System.currentTimeMillis() + 3_600_000L), "openid")))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.onFailure(
                        new AuthenticationException("a0.authentication_canceled", "The user cancelled the login")))
                .show();
    }
}
