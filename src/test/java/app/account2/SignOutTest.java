package app.account2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.component2.AppContainer;
import com.pacificmagazines.newidea.R;

import support.TestServer;
import com.evsanor.pressreader.android.core.Service;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** B5: signing out from the account hub unregisters the device at the server and forgets the service. */
@RunWith(RobolectricTestRunner.class)
public class SignOutTest {
    private TestServer host;
    private Service service;

    @Before
    public void setUp() throws Exception {
        host = new TestServer().startMain();
        service = host.signIn("reader1", "reader1-pass");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void signOutEndsTheServerSessionAndRemovesTheService() throws Exception {
        String activation = service.activationNumber;
        AccountFragment hub = host.openAccountHub();
        hub.requireView().findViewById(R.id.account_hub_sign_out).performClick();
        TestServer.press(android.content.DialogInterface.BUTTON_POSITIVE);

        assertTrue("signed out", TestServer.await(() -> AppContainer.getInstance().serviceManager.getService("main") == null));
        assertNull("the server ended the session", host.server.store.session(activation, null));
        assertEquals(0, AppContainer.getInstance().serviceManager.getServicesCount());
    }
}
