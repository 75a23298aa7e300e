/*
 * Handles the result of an Auth0 sign-up started from an AuthorizationActivity. On failure it only
 * closes the activity. On success it shows a spinner dialog and sends the Auth0 id token to
 * ExternalAuth for the current service in "signup" mode. The reply is mapped through
 * CustomProfilesMapper and handed to f_2, and errors go to DialogErrorHandler. Both of these
 * receive the dialog so that they can act on it once the request ends. The subscription is kept in
 * the activity's disposables.
 */
package app.signup;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.ProgressBar;

import app.api.ExternalAuth;
import app.bundles.DialogErrorHandler;
import app.component2.AppContainer;

import callbacks.AuthCallback;

import com.auth0.android.Auth0Exception;
import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.result.Credentials;
import com.braze.ui.inappmessage.f_2;
import com.evsanor.pressreader.android.core.analytics.customprofiles.CustomProfilesMapper;

import tg.AuthorizationActivity;
import util.Density;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Single;

public final class SignupCallback implements AuthCallback {

    public final AuthorizationActivity activity;

    @Override
    public final void onFailure(Auth0Exception errorValue1) {
        // The cast expects the failure to be an AuthenticationException; no message is shown
        // before the activity closes.
        AuthenticationException error = (AuthenticationException) errorValue1;
        Intrinsics.checkNotNullParameter((AuthenticationException)error, "error");
        activity.finish();
    }

    @Override
    public final void onSuccess(Object resultObject) {
        com.auth0.android.result.Credentials result = (Credentials)resultObject;
        Intrinsics.checkNotNullParameter((com.auth0.android.result.Credentials)result, "result");

        AlertDialog.Builder builder = new AlertDialog.Builder(activity.getActivity());
        View contentView = new ProgressBar(activity.getActivity());

        // The padding is 16 dp turned into pixels, so a density of 2 gives 32 px on each side.
        int pixelSize = (int)(16 * Density.density);
        contentView.setPadding(pixelSize, pixelSize, pixelSize, pixelSize);
        Dialog alertDialog = builder.setView(contentView).create();
        alertDialog.show();
        String auth0Token = result.getIdToken();

        CompositeDisposable disposables = activity.disposables;
        // The current service is read from the container's ServiceManager, and the Auth0 id token
        // is exchanged with the "auth0" provider in "signup" mode.
        Single observable = ExternalAuth
                .authorizeToken(AppContainer.peekInstance().getSearchProvider().getCurrentService(), "auth0", auth0Token, "signup", false)
                .subscribeOn(AndroidSchedulers.mainThread())
                .map(new CustomProfilesMapper(activity, 9));
        disposables.add(observable.subscribe(new f_2(alertDialog, activity, 6), new DialogErrorHandler(alertDialog, 16)));
    }

    public SignupCallback(AuthorizationActivity activity) {
        this.activity = activity;
    }
}
