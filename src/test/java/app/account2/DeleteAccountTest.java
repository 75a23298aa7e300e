package app.account2;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.component2.AppContainer;
import com.pacificmagazines.newidea.R;

import support.TestServer;
import com.evsanor.pressreader.android.core.Service;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.DataStore;

/** Deleting the account from the hub removes it at the server, then signs the device out of it and the hub offers Sign in. */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountTest {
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
    public void deleteRemovesTheAccountAtTheServerAndSignsOut() throws Exception {
        AccountFragment hub = host.openAccountHub();
        hub.requireView().findViewById(R.id.account_hub_delete).performClick();
        TestServer.press(android.content.DialogInterface.BUTTON_POSITIVE);

        assertTrue("signed out", TestServer.await(() -> TestServer.deviceCurrent()
                && hub.requireView().findViewById(R.id.account_hub_sign_in).getVisibility() == android.view.View.VISIBLE));
        try {
            host.server.store.checkCredentials("reader1", "reader1-pass");
            fail("the account is still on the server");
        } catch (DataStore.Refusal expected) {
            // the account is gone
        }
        assertNull(host.server.store.session(service.activationNumber, null));
    }
}
