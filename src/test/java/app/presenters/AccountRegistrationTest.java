package app.presenters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ViewAnimator;

import support.TestServer;
import app.account3.OnboardingFragment;
import app.account3.SignInTest;
import com.google.android.material.textfield.TextInputLayout;
import com.pacificmagazines.newidea.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Account tab → Sign in → Create account: the form creates the account at the server, then offers sign-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountRegistrationTest {
    private TestServer host;
    private View form;

    @Before
    public void setUp() throws Exception {
        host = new TestServer().startMain();
        OnboardingFragment screen = SignInTest.openSignInScreen(host);
        form = screen.requireView();
        form.findViewById(R.id.onboarding_create_account).performClick();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private void submit(String email, String password) {
        ((TextInputLayout) form.findViewById(R.id.onboarding_new_email)).getEditText().setText(email);
        ((TextInputLayout) form.findViewById(R.id.onboarding_new_password)).getEditText().setText(password);
        ((TextInputLayout) form.findViewById(R.id.onboarding_first_name)).getEditText().setText("Nia");
        form.findViewById(R.id.onboarding_create).performClick();
    }

    @Test
    public void registrationCreatesTheAccountAndOffersSignIn() throws Exception {
        submit("new@mail.example", "newreader-pass");

        assertTrue("registered", TestServer.await(() -> ((ViewAnimator) form).getDisplayedChild() == OnboardingFragment.STEP_SIGN_IN));
        assertEquals("new@mail.example", host.server.store.checkCredentials("new@mail.example", "newreader-pass").userName);
    }

    @Test
    public void anEmptyFieldIsMarkedRequiredUntilTheAccountIsMade() throws Exception {
        submit("new@mail.example", "");
        TextInputLayout password = form.findViewById(R.id.onboarding_new_password);
        assertTrue("failed", TestServer.await(() -> password.getError() != null));
        assertEquals("Required", password.getError().toString());
        assertEquals(null, ((TextInputLayout) form.findViewById(R.id.onboarding_new_email)).getError());

        submit("new@mail.example", "newreader-pass");
        assertTrue("registered", TestServer.await(() -> ((ViewAnimator) form).getDisplayedChild() == OnboardingFragment.STEP_SIGN_IN));
        assertEquals(null, password.getError());
    }

    @Test
    public void aTakenNameFailsWithTheServersStatus() throws Exception {
        submit("reader1", "whatever-pass");

        TextInputLayout email = form.findViewById(R.id.onboarding_new_email);
        assertTrue("failed", TestServer.await(() -> email.getError() != null));
        assertEquals("UserNameAlreadyExists", email.getError().toString());
    }
}
