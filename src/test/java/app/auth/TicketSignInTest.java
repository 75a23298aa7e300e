package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import support.TestServer;
import app.account3.OnboardingFragment;
import app.account3.SignInTest;
import app.component2.AppContainer;
import codes.CodeEntryFragment;
import com.evsanor.pressreader.android.core.Service;
import com.pacificmagazines.newidea.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Account tab → Sign in → access code: a ticket key registers the device again for the ticket's account. */
@RunWith(RobolectricTestRunner.class)
public class TicketSignInTest {
    private TestServer host;

    @Before
    public void setUp() throws Exception {
        host = new TestServer().startMain();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private static Service main() {
        return AppContainer.getInstance().serviceManager.getService("main");
    }

    @Test
    public void ticketKeyReRegistersTheDeviceForTheAccount() throws Exception {
        Service before = main();
        enterCode("reader1");

        // the registration replaces the service: read it once per look
        assertTrue("registered by key", TestServer.await(() -> { Service now = main(); return now != null && now.isRegisteredUser(); }));
        assertEquals("reader1", main().userName);
        assertNotEquals(before.activationNumber, main().activationNumber);
        assertNull("the old registration was unregistered", host.server.store.session(before.activationNumber, null));
        assertEquals("reader1", host.server.store.session(main().activationNumber, null).account.userName);
        // the code screen and the sign-in screen under it close
        assertTrue("sign-in closed", TestServer.await(() -> host.controller.get().getDialogRouter().getTopFragment() == null));

        // signed out, a code of another account signs that one in; the hub shows it
        app.account2.AccountFragment hub = (app.account2.AccountFragment) host.router().getTopFragment();
        hub.requireView().findViewById(R.id.account_hub_sign_out).performClick();
        TestServer.press(android.content.DialogInterface.BUTTON_POSITIVE);
        assertTrue("signed out", TestServer.await(TestServer::deviceCurrent));
        enterCode("reader2");
        assertTrue("reader2 signed in", TestServer.await(() -> host.controller.get().getDialogRouter().getTopFragment() == null
                && "Ben Second".contentEquals(((android.widget.TextView) host.router().getTopFragment().requireView().findViewById(R.id.account_hub_name)).getText())));
    }

    /** Account tab → Sign in → access code: a ticket the account got elsewhere (the publisher's web site) is entered and sent. */
    private void enterCode(String user) throws Exception {
        String ticket = host.server.store.issueTicket(host.server.store.checkCredentials(user, user + "-pass"));
        OnboardingFragment form = SignInTest.openSignInScreen(host);
        form.requireView().findViewById(R.id.onboarding_code).performClick();
        ShadowLooper.idleMainLooper();
        CodeEntryFragment entry = (CodeEntryFragment) host.controller.get().getDialogRouter().getTopFragment();
        ((EditText) entry.requireView().findViewById(R.id.code_entry_code)).setText(ticket);
        entry.requireView().findViewById(R.id.code_entry_send).performClick();
    }
}
