package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.component2.AppContainer;
import app.settings.AccountManager;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.oem.Main;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import splash.SplashFragment;
import support.TestServer;

/** A client number held by another device is retried with the next one; a refusal stops the start. */
@RunWith(RobolectricTestRunner.class)
public class DeviceRegistrationRulesTest {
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
    public void clientNumberInUseIsRetriedWithTheNext() throws Exception {
        AccountManager device = AppContainer.getInstance().accountManager;
        int taken = device.getClientNumber();
        standIn.server.store.registerDevice(device.userName, device.userPassword, taken, "another-device");
        try (ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup()) {
            AppContainer container = AppContainer.getInstance();
            assertTrue(TestServer.await(() -> container.serviceManager.getCurrentService() != null));
            Service service = container.serviceManager.getCurrentService();
            assertEquals(Integer.toString(taken + 1), service.getActivationId());
        }
    }

    @Test
    public void refusedRegistrationAsksToRetry() throws Exception {
        AccountManager device = AppContainer.getInstance().accountManager;
        // the server already holds this device user with another password: it answers 401
        standIn.server.store.registerDevice(device.userName, "another-password", 7, "another-device");
        try (ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup()) {
            Main main = controller.get();
            assertTrue(TestServer.await(() -> main.getDialog() != null && main.getDialog().isShowing()));
            assertNull(AppContainer.getInstance().serviceManager.getCurrentService());
            assertTrue(main.getDialogRouter().getTopFragment() instanceof SplashFragment);
            assertFalse(main.getRouter().hasFragments());
        }
    }
}
