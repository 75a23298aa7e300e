package app.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import support.TestServer;
import app.account3.SignInTest;
import app.component2.AppContainer;
import com.evsanor.pressreader.android.core.Service;
import com.pacificmagazines.newidea.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import tg.AuthorizationActivity;

/**
 * Account tab → Sign in → the external provider entry the client configuration offers (auth0): the
 * provider's login (a stand-in page) hands its token to the app, which sends it to
 * ExternalAuth/AuthorizeToken and registers the device for the new account.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialSignUpTest {
    private TestServer host;
    private ActivityController<AuthorizationActivity> signIn;

    @Before
    public void setUp() throws Exception {
        host = new TestServer().startMain();
    }

    @After
    public void tearDown() {
        if (signIn != null) {
            signIn.close();
        }
        host.stop();
    }

    @Test
    public void providerTokenSignsUpAndRegistersTheDeviceForTheNewAccount() throws Exception {
        View entry = SignInTest.openSignInScreen(host).requireView().findViewById(R.id.onboarding_provider);
        assertTrue("offered", TestServer.await(() -> entry.getVisibility() == View.VISIBLE));
        entry.performClick();
        Intent started = Shadows.shadowOf(host.controller.get()).getNextStartedActivity();
        signIn = Robolectric.buildActivity(AuthorizationActivity.class, started).setup();
        ShadowLooper.idleMainLooper();

        AlertDialog login = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) Shadows.shadowOf(login).getView()).setText("id-token-7");
        login.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue("signed up", TestServer.await(() -> {
            Service s = AppContainer.getInstance().serviceManager.getService("main");
            return s != null && s.isRegisteredUser() && signIn.get().isFinishing();
        }));
        assertEquals("auth0-id-token-7", AppContainer.getInstance().serviceManager.getService("main").userName);
        assertEquals("auth0-id-token-7", host.server.store.checkCredentials("auth0-id-token-7",
                host.server.store.externalAccount("auth0-id-token-7", false).password).userName);
    }
}
