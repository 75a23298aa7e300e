package tg;

import android.os.Bundle;

import com.pacificmagazines.newidea.R;

import dg.ToolbarActivity;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The activity a sign-in or sign-up runs in, under the title "Sign in". It finishes once the
 * service is authorized (com.braze.ui.inappmessage.f_2 kind 6 closes its progress dialog first).
 */
public class AuthorizationActivity extends ToolbarActivity {
    /** The Kotlin-style companion the callbacks read. */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    /** The requests of the sign-in in flight; they end with the activity. */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitle(R.string.account_hub_sign_in);
        if (savedInstanceState == null) {
            // the provider's login; its credentials sign the reader up (or in) with the service
            auth0.HostedLogin.start(this, new app.signup.SignupCallback(this));
        }
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    /** This activity, for the callbacks that build dialogs on it. */
    public android.app.Activity getActivity() {
        return this;
    }
}
