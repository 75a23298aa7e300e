package app.account2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.component2.AppContainer;
import com.pacificmagazines.newidea.R;

import hub.HubFragmentTest;
import java.util.List;
import support.TestServer;
import com.evsanor.pressreader.android.core.Service;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** Signing out from the account hub unregisters the account at the server and forgets it; the device's own service is current again. */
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
        signOut(host);
        assertNull("the server ended the session", host.server.store.session(activation, null));
        // the device's own registration, as at the start, is the one service left
        assertEquals(1, AppContainer.getInstance().serviceManager.getServicesCount());
    }

    /** After the sign-out the Catalog tab lists the device service's titles, as after the start. */
    @Test
    public void afterSignOutTheCatalogTabListsTheTitles() throws Exception {
        signOut(host);
        assertEquals(List.of("m001", "n001", "n002"), HubFragmentTest.shownCids(HubFragmentTest.openHub(host)));
    }

    /** Account tab → Sign out → Yes; waits until the device's service is the current one again. */
    public static void signOut(TestServer host) throws InterruptedException {
        AccountFragment hub = host.openAccountHub();
        hub.requireView().findViewById(R.id.account_hub_sign_out).performClick();
        TestServer.press(android.content.DialogInterface.BUTTON_POSITIVE);
        assertTrue("signed out", TestServer.await(TestServer::deviceCurrent));
    }
}
