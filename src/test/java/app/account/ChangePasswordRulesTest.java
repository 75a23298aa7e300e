package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import support.TestServer;
import account.details.AccountDetailsFragment;
import account.details.AccountDetailsTest;
import account.details.AccountDetailsUiState;
import com.evsanor.pressreader.android.accounts.settings.view.ChangePasswordView;
import com.evsanor.pressreader.android.core.Service;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.DataStore;

/** The form checks the new password before sending, and a refused current password keeps the old one. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordRulesTest {
    private TestServer host;
    private DataStore.Account account;

    @Before
    public void setUp() throws Exception {
        host = new TestServer().startMain();
        Service service = host.signIn("reader1", "reader1-pass");
        account = host.server.store.session(service.activationNumber, null).account;
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void anAccountWithoutEmailGivesOneWithItsNewPassword() throws Exception {
        host.account("reader1").remove("email");
        AccountDetailsFragment details = AccountDetailsTest.openDetails(host);
        assertTrue(TestServer.await(() -> ((AccountDetailsUiState) details.getViewModel().state.getValue()).userInfo != null));
        details.requireView().findViewById(com.pacificmagazines.newidea.R.id.change_password).performClick();
        ShadowLooper.idleMainLooper();
        ChangePasswordView form = ((AccountSettingsDialog) host.controller.get().getDialogRouter().getTopFragment()).changePasswordView;
        assertEquals(android.view.View.VISIBLE, form.emailField.getVisibility());
        form.emailField.getEditText().setText("ann@mail.example");
        ChangePasswordTest.fill(form, "reader1-pass", "new-secret", "new-secret");

        assertTrue("saved", TestServer.await(() -> host.account("reader1").has("email")));
        assertEquals("ann@mail.example", host.account("reader1").get("email").getAsString());
        assertEquals("new-secret", account.password);
    }

    @Test
    public void aMismatchedConfirmationIsNotSent() {
        AccountSettingsDialog screen = ChangePasswordTest.openSettings(host);
        ChangePasswordView form = screen.changePasswordView;
        ChangePasswordTest.fill(form, "reader1-pass", "new-secret", "other-secret");
        ShadowLooper.idleMainLooper();

        assertNotNull(form.confirmField.getError());
        assertEquals("reader1-pass", account.password);
        assertTrue(screen.isAdded());
    }

    @Test
    public void aWrongCurrentPasswordIsRefusedByTheServer() throws Exception {
        AccountSettingsDialog screen = ChangePasswordTest.openSettings(host);
        ChangePasswordView form = screen.changePasswordView;
        ChangePasswordTest.fill(form, "not-my-password", "new-secret", "new-secret");
        assertNull(form.confirmField.getError());

        assertTrue("refusal shown", TestServer.await(() -> form.currentPasswordField.getError() != null));
        assertEquals("the server's reason", "Password not changed", form.currentPasswordField.getError().toString());
        assertEquals("reader1-pass", account.password);
        assertTrue(screen.isAdded());
    }
}
