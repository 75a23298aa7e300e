package app.account2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.component2.AppContainer;
import com.pacificmagazines.newidea.R;

import app.account3.SignInTest;
import com.evsanor.pressreader.android.core.Service;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** B5: signing out from the account hub unregisters the device at the server and forgets the service. */
@RunWith(RobolectricTestRunner.class)
public class SignOutTest {
    private SignInTest.Host host;
    private Service service;

    @Before
    public void setUp() throws Exception {
        host = new SignInTest.Host();
        service = host.signIn("reader1", "reader1-pass");
    }

    @After
    public void tearDown() {
        host.close();
    }

    private AccountFragment openHub() {
        AppContainer.getInstance().navigationController.openAccount(host.router());
        ShadowLooper.idleMainLooper();
        return (AccountFragment) host.router().getTopFragment();
    }

    @Test
    public void signOutEndsTheServerSessionAndRemovesTheService() throws Exception {
        String activation = service.activationNumber;
        AccountFragment hub = openHub();
        hub.requireView().findViewById(R.id.account_hub_sign_out).performClick();
        SignInTest.Host.press(android.content.DialogInterface.BUTTON_POSITIVE);

        assertTrue("signed out", SignInTest.Host.await(() -> AppContainer.getInstance().serviceManager.getService("main") == null));
        assertNull("the server ended the session", host.server.store.session(activation, null));
        assertEquals(0, AppContainer.getInstance().serviceManager.getServicesCount());
    }
}
