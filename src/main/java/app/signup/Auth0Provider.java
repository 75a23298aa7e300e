package app.signup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evsanor.pressreader.android.core.Service;

import accounts.AccountProvider;
import auth.AuthFlow;
import tg.AuthorizationActivity;

/**
 * The Auth0 account provider ("auth0" in the client configuration's externalSystems): its sign-in and
 * sign-up run in the sign-in activity (AuthorizationActivity), whose login hands the provider's
 * credentials to SignupCallback.
 */
public final class Auth0Provider extends AccountProvider {

    public Auth0Provider() {
        super("auth0");
    }

    @Override
    public eo.b_2 signIn(Activity activity, Service service, Callback callback) {
        activity.startActivity(new Intent(activity, AuthorizationActivity.class));
        return null;
    }

    @Override
    public eo.b_2 signUp(Activity activity, Service service, boolean newsletter, Bundle extras, Callback callback) {
        return signIn(activity, service, callback);
    }

    @Override
    public eo.b_2 authorize(Activity activity, Service service, boolean silent, String externalId, AuthFlow.Listener listener) {
        return signIn(activity, service, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
