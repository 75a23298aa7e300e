package app.account3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Button;

import app.component2.AppContainer;
import com.evsanor.pressreader.android.core.Service;
import com.google.android.material.textfield.TextInputLayout;
import com.pacificmagazines.newidea.R;

import support.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** B1: the sign-in screen signs the user in with a user name and password. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private TestServer host;

    @Before
    public void setUp() throws Exception {
        host = new TestServer().startMain();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private OnboardingFragment openSignIn() {
        OnboardingFragment screen = new OnboardingFragment();
        host.router().addFragment(screen, null, null);
        ShadowLooper.idleMainLooper();
        screen.requireView().findViewById(R.id.onboarding_start_sign_in).performClick();
        return screen;
    }

    private static void type(OnboardingFragment screen, int layoutId, String text) {
        TextInputLayout layout = screen.requireView().findViewById(layoutId);
        layout.getEditText().setText(text);
    }

    /** Answers the "use internal memory?" prompt with yes when it comes up. */
    private static void confirmStorageIfAsked() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof androidx.appcompat.app.AlertDialog && dialog.isShowing()) {
            Button yes = ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
            if (yes != null && yes.getText().toString().equals(dialog.getContext().getString(R.string.btn_yes))) {
                yes.performClick();
            }
        }
    }

    @Test
    public void signInWithUserNameAndPasswordStoresTheUsersServiceAndClosesTheScreen() throws Exception {
        OnboardingFragment screen = openSignIn();
        type(screen, R.id.onboarding_user_name, "reader1");
        type(screen, R.id.onboarding_password, "reader1-pass");
        screen.requireView().findViewById(R.id.onboarding_sign_in).performClick();

        assertTrue("signed in", TestServer.await(() -> {
            confirmStorageIfAsked();
            Service s = AppContainer.getInstance().serviceManager.getService("main");
            return s != null && "reader1".equals(s.userName) && s.isRegisteredUser() && !screen.isAdded();
        }));
        Service service = AppContainer.getInstance().serviceManager.getService("main");
        assertEquals("Ann Reader", service.fullName);
    }
}
