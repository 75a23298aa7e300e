package app.onboarding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.account3.SignInTest;
import app.component2.AppContainer;
import app.settings.UserSettings;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import support.TestServer;

/**
 * When a user signs in (Account tab, Sign in), the onboarding status the server keeps for the account is fetched and
 * applied here: an onboarding completed on another device isn't offered again.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingStatusTest {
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
    public void signInTakesTheAccountsCompletedOnboarding() throws Exception {
        standIn.server.store.checkCredentials("reader1", "reader1-pass").data.addProperty("onboardingStatus", 1);
        UserSettings settings = AppContainer.getInstance().userSettings;
        assertFalse(settings.isOnboardingCompleted());

        SignInTest.submit(SignInTest.openSignIn(standIn.startMain()), "reader1", "reader1-pass");
        assertTrue(TestServer.await(settings::isOnboardingCompleted));
        assertFalse(settings.preferences.getBoolean("need_show_onboarding", true));
    }
}
