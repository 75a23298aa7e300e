package app.account3;

import support.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import app.component2.AppContainer;
import com.evsanor.pressreader.android.core.Service;
import com.google.android.material.textfield.TextInputLayout;
import com.pacificmagazines.newidea.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Both fields are required before anything is sent, and a refused password signs nobody in. */
@RunWith(RobolectricTestRunner.class)
public class SignInRulesTest {
    private TestServer host;
    private OnboardingFragment screen;

    @Before
    public void setUp() throws Exception {
        host = new TestServer().startMain();
        screen = SignInTest.openSignIn(host);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private TextInputLayout field(int id) {
        return screen.requireView().findViewById(id);
    }

    private static boolean signedIn() {
        Service s = AppContainer.getInstance().serviceManager.getService("main");
        return s != null && s.isRegisteredUser();
    }

    @Test
    public void anEmptyPasswordIsAskedForAndNothingIsSent() {
        field(R.id.onboarding_user_name).getEditText().setText("reader1");
        screen.requireView().findViewById(R.id.onboarding_sign_in).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(screen.getString(R.string.onboarding_required), String.valueOf(field(R.id.onboarding_password).getError()));
        assertNull(field(R.id.onboarding_user_name).getError());
        assertEquals(null, screen.checker);
        assertFalse(signedIn());
    }

    @Test
    public void aWrongPasswordShowsAnErrorAndSignsNobodyIn() throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        field(R.id.onboarding_user_name).getEditText().setText("reader1");
        field(R.id.onboarding_password).getEditText().setText("wrong-pass");
        screen.requireView().findViewById(R.id.onboarding_sign_in).performClick();

        assertTrue("error shown", TestServer.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d != before && d.isShowing();
        }));
        // the sign-in's own answer to a refused password
        android.widget.TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(screen.getString(R.string.error_user_authorization), message.getText().toString());
        assertFalse(signedIn());
        assertTrue(screen.isAdded());
    }
}
