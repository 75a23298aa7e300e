package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import account.details.AccountDetailsFragment;
import account.details.AccountDetailsTest;
import support.TestServer;
import com.evsanor.pressreader.android.accounts.settings.view.ChangePasswordView;
import com.evsanor.pressreader.android.core.Service;
import com.pacificmagazines.newidea.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.DataStore;

/** The change-password form of account details changes the account's password at the server and closes. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {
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

    /** Account tab → Account details → Change password: the change-password form on the dialog router. */
    static AccountSettingsDialog openSettings(TestServer host) {
        AccountDetailsFragment details = AccountDetailsTest.openDetails(host);
        details.requireView().findViewById(R.id.change_password).performClick();
        ShadowLooper.idleMainLooper();
        return (AccountSettingsDialog) host.controller.get().getDialogRouter().getTopFragment();
    }

    static void fill(ChangePasswordView form, String current, String password, String confirmation) {
        form.currentPasswordField.getEditText().setText(current);
        form.passwordField.getEditText().setText(password);
        form.confirmField.getEditText().setText(confirmation);
        form.saveButton.performClick();
    }

    @Test
    public void savingTheFormChangesThePasswordAndClosesIt() throws Exception {
        AccountSettingsDialog screen = openSettings(host);
        fill(screen.changePasswordView, "reader1-pass", "new-secret", "new-secret");

        assertTrue("changed", TestServer.await(() -> "new-secret".equals(account.password) && !screen.isAdded()));
        assertEquals("reader1", host.server.store.checkCredentials("reader1", "new-secret").userName);
    }
}
