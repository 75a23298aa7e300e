package app.presenters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;

import support.TestServer;
import app.component2.AppContainer;
import forms.FormField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * B4: the registration presenter creates an account at the server from the form's fields. The
 * registration form itself (CreateAccountView) is not in the code, so the test starts at the
 * presenter with the fields such a form hands it.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountRegistrationTest {
    private TestServer host;
    private AccountRegistrationPresenter presenter;

    @Before
    public void setUp() throws Exception {
        host = new TestServer().startMain();
        AppContainer c = AppContainer.getInstance();
        presenter = new AccountRegistrationPresenter(name -> { }, c.appConfig, c.accountManager, c.userSettings, c.serviceManager);
    }

    @After
    public void tearDown() {
        presenter.onDestroy();
        host.stop();
    }

    private void submit(String userName, String password) {
        SparseArray<FormField> fields = new SparseArray<>();
        fields.put(0, new FormField("user-name", userName));
        fields.put(1, new FormField("email", userName + "@mail.example"));
        fields.put(2, new FormField("password", password));
        fields.put(3, new FormField("first-name", "Nia"));
        presenter.onEvent(new Event.DataEvent(fields));
    }

    @Test
    public void registrationCreatesTheAccountAndResetsTheForm() throws Exception {
        submit("newreader", "newreader-pass");

        assertTrue("registered", TestServer.await(() -> presenter.state.getValue() instanceof RegistrationState.Reset));
        assertEquals("newreader", host.server.store.checkCredentials("newreader", "newreader-pass").userName);
    }

    @Test
    public void aTakenUserNameFailsWithTheServersStatus() throws Exception {
        submit("reader1", "whatever-pass");

        assertTrue("failed", TestServer.await(() -> presenter.state.getValue() instanceof RegistrationState.Failed));
        assertEquals("UserNameAlreadyExists", ((RegistrationState.Failed) presenter.state.getValue()).getError().getMessage());
    }
}
