package trial.dialogs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import app.component2.AppContainer;
import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.oem.Main;
import com.pacificmagazines.newidea.R;
import support.TestServer;
import navigation.ActivityTracker;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** A paying reader gets no trial (unlimited already); a reader without an account is sent to sign in first. */
@RunWith(RobolectricTestRunner.class)
public class TrialOfferRulesTest {
    private TestServer server;

    @Before
    public void startServer() throws Exception {
        server = new TestServer().withoutAccounts();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void payingReaderHasUnlimitedAccessAndNoTrial() throws Exception {
        Service service = server.signIn("reader1", "reader1-pass");
        server.pay("reader1", null);
        try (ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup()) {
            ShadowLooper.idleMainLooper();
            Main main = controller.get();
            new TrialEligibilityPresenter(main).checkTrial();

            String expected = main.getString(R.string.trial_error_eligibility_unlimited);
            assertTrue(TestServer.await(() -> expected.equals(TrialEligibilityPresenterTest.shownMessage())));
            assertFalse("the server finds a subscriber ineligible", service.trialEligibility.eligible);
        }
    }

    @Test
    public void readerWithoutAccountIsSentToSignIn() throws Exception {
        Service device = AppContainer.get().getAuthorizationManager().registerDevice(null, "main");
        try (ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup()) {
            ShadowLooper.idleMainLooper();
            Main main = controller.get();
            RouterFragment router = ActivityTracker.getMainRouter(main);
            new TrialEligibilityPresenter(main).checkTrial();
            ShadowLooper.idleMainLooper();

            boolean signIn = Shadows.shadowOf(main).getNextStartedActivity() != null;
            for (Fragment f : router.getFragments()) {
                signIn |= f.getArguments() != null && f.getArguments().getInt("requestForResult") == 4003;
            }
            assertTrue("the sign-in flow opens", signIn);
            assertNull("no eligibility is asked for", device.trialEligibility);
        }
    }
}
