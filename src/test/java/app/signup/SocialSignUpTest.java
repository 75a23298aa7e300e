package app.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import support.TestServer;
import app.component2.AppContainer;
import com.auth0.android.result.Credentials;
import com.evsanor.pressreader.android.core.Service;

import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import tg.AuthorizationActivity;

/**
 * B3: a sign-up with an external identity provider. The provider's SDK (Auth0) can't run here: the
 * test starts where it hands its credentials to the app (SignupCallback.onSuccess); from there the
 * app sends the token to ExternalAuth/AuthorizeToken and registers the device for the new account.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialSignUpTest {
    private TestServer host;
    private ActivityController<AuthorizationActivity> signIn;

    @Before
    public void setUp() throws Exception {
        host = new TestServer().startMain();
        signIn = Robolectric.buildActivity(AuthorizationActivity.class).setup();
    }

    @After
    public void tearDown() {
        signIn.close();
        host.stop();
    }

    @Test
    public void providerTokenSignsUpAndRegistersTheDeviceForTheNewAccount() throws Exception {
        Credentials credentials = new Credentials("id-token-7", "access-token", "Bearer", null, new Date(System.currentTimeMillis() + 3_600_000L), "openid");
        new SignupCallback(signIn.get()).onSuccess(credentials);

        assertTrue("signed up", TestServer.await(() -> {
            Service s = AppContainer.getInstance().serviceManager.getService("main");
            return s != null && s.isRegisteredUser() && signIn.get().isFinishing();
        }));
        assertEquals("auth0-id-token-7", AppContainer.getInstance().serviceManager.getService("main").userName);
        assertEquals("auth0-id-token-7", host.server.store.checkCredentials("auth0-id-token-7",
                host.server.store.externalAccount("auth0-id-token-7", false).password).userName);
    }
}
