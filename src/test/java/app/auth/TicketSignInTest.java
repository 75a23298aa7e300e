package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import support.TestServer;
import app.component2.AppContainer;
import com.evsanor.pressreader.android.core.Service;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.DataStore;

/** B2: checking the authorization with a ticket key registers the device again for the ticket's account. */
@RunWith(RobolectricTestRunner.class)
public class TicketSignInTest {
    private TestServer host;

    @Before
    public void setUp() throws Exception {
        host = new TestServer().startMain();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void ticketKeyReRegistersTheDeviceForTheAccount() throws Exception {
        Service before = host.signIn("reader1", "reader1-pass");
        String ticket = host.server.store.issueTicket(host.server.store.session(before.activationNumber, null));

        DeviceAuthorizer authorizer = AppContainer.getInstance().navigationController.createAuthorizer(host.controller.get());
        authorizer.checkAuthorization(ticket, "My Tablet");

        assertTrue("registered by key", TestServer.await(() -> {
            Service s = AppContainer.getInstance().serviceManager.getService("main");
            return s != null && "My Tablet".equals(s.clientName);
        }));
        Service after = AppContainer.getInstance().serviceManager.getService("main");
        assertTrue(after.isRegisteredUser());
        assertEquals("reader1", after.userName);
        assertNotEquals(before.activationNumber, after.activationNumber);
        assertNull("the old registration was unregistered", host.server.store.session(before.activationNumber, null));
        DataStore.Session session = host.server.store.session(after.activationNumber, null);
        assertNotNull(session);
        assertEquals("reader1", session.account.userName);
    }
}
