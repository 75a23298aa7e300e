package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import app.component2.AppContainer;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.oem.Main;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import support.TestServer;

/** On the first launch the device registers an anonymous device account with the server. */
@RunWith(RobolectricTestRunner.class)
public class DeviceRegistrationTest {
    private TestServer standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new TestServer();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void firstLaunchRegistersTheDevice() throws Exception {
        try (ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup()) {
            AppContainer container = AppContainer.getInstance();
            assertTrue(TestServer.await(() -> container.serviceManager.getCurrentService() != null));
            Service service = container.serviceManager.getCurrentService();
            assertEquals("main", service.getName());
            // the server knows the activation number the app keeps
            assertNotNull(standIn.server.store.session(service.activationNumber, null));
            try (Cursor row = container.serviceManager.database.open().query("services",
                    new String[]{"activation_number", "activation_type"}, "name=?", new String[]{"main"}, null, null, null)) {
                assertTrue(row.moveToFirst());
                assertEquals(service.activationNumber, row.getString(0));
                assertEquals("a device account", 0, row.getInt(1));
            }
        }
    }
}
