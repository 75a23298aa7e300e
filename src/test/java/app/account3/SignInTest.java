package app.account3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.account2.AccountFragment;
import app.component2.AppContainer;
import com.evsanor.pressreader.android.core.Service;
import com.google.android.material.textfield.TextInputLayout;
import com.pacificmagazines.newidea.R;

import registration.RegistrationFragment;
import support.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Account tab → Sign in → the form signs a user in by name and password; two accounts sign in and out in turn. */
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

    /** The start flow is over: its end clears the dialog router. */
    static void awaitStartFlowEnd(TestServer host) throws InterruptedException {
        assertTrue(TestServer.await(() -> host.controller.get().getDialogRouter().getCount() == 0 && host.router().hasFragments()));
    }

    /** Account tab → Sign in: the sign-in screen on the dialog router, its form at the welcome step. */
    public static OnboardingFragment openSignInScreen(TestServer host) throws InterruptedException {
        awaitStartFlowEnd(host);
        View signIn = host.openAccountHub().requireView().findViewById(R.id.account_hub_sign_in);
        assertEquals("offered to the device's anonymous account", View.VISIBLE, signIn.getVisibility());
        signIn.performClick();
        ShadowLooper.idleMainLooper();
        RegistrationFragment screen = (RegistrationFragment) host.controller.get().getDialogRouter().getTopFragment();
        return (OnboardingFragment) screen.getChildFragmentManager().findFragmentById(R.id.registration_form);
    }

    /** The same, with the welcome step's Sign in pressed: the user name and password form. */
    public static OnboardingFragment openSignIn(TestServer host) throws InterruptedException {
        OnboardingFragment form = openSignInScreen(host);
        form.requireView().findViewById(R.id.onboarding_start_sign_in).performClick();
        return form;
    }

    public static void submit(OnboardingFragment form, String userName, String password) {
        ((TextInputLayout) form.requireView().findViewById(R.id.onboarding_user_name)).getEditText().setText(userName);
        ((TextInputLayout) form.requireView().findViewById(R.id.onboarding_password)).getEditText().setText(password);
        form.requireView().findViewById(R.id.onboarding_sign_in).performClick();
    }

    /** Answers the "use internal memory?" prompt with yes when it comes up. */
    public static void confirmStorageIfAsked() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof androidx.appcompat.app.AlertDialog && dialog.isShowing()) {
            Button yes = ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
            if (yes != null && yes.getText().toString().equals(dialog.getContext().getString(R.string.btn_yes))) {
                yes.performClick();
            }
        }
    }

    private static Service main() {
        return AppContainer.getInstance().serviceManager.getService("main");
    }

    @Test
    public void twoAccountsSignInAndOutInTurn() throws Exception {
        for (String user : new String[]{"reader1", "reader2"}) {
            OnboardingFragment form = openSignIn(host);
            submit(form, user, user + "-pass");
            assertTrue(user + " signed in", TestServer.await(() -> {
                confirmStorageIfAsked();
                return main() != null && user.equals(main().userName) && main().isRegisteredUser() && !form.isAdded();
            }));

            // the hub under the form, redrawn without tapping the tab again
            AccountFragment hub = (AccountFragment) host.router().getTopFragment();
            assertEquals(View.GONE, hub.requireView().findViewById(R.id.account_hub_sign_in).getVisibility());
            hub.requireView().findViewById(R.id.account_hub_sign_out).performClick();
            TestServer.press(DialogInterface.BUTTON_POSITIVE);
            assertTrue(user + " signed out", TestServer.await(() -> TestServer.deviceCurrent()
                    && hub.requireView().findViewById(R.id.account_hub_sign_in).getVisibility() == View.VISIBLE));
        }
    }

    /** Picks the item with this text in the list dialog on screen. */
    private static void pick(String text) {
        android.widget.ListView list = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no item " + text);
    }

    /** An account of two services signs in to the one picked; account details' service row switches back. */
    @Test
    public void aSecondServiceIsSignedInAndTheServiceRowSwitches() throws Exception {
        submit(openSignIn(host), "reader3", "reader3-pass");
        assertTrue("asked which service", TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null));
        pick("Weekend Reader");
        app.auth2.ServiceManager services = AppContainer.getInstance().serviceManager;
        assertTrue("signed in to the second service", TestServer.await(() -> {
            confirmStorageIfAsked();
            Service weekend = services.getService("weekend");
            return weekend != null && "reader3".equals(weekend.userName) && services.getServices().size() == 2
                    && services.getCurrentService() == weekend;
        }));

        ViewGroup info = ((com.evsanor.pressreader.android.accounts.databinding.AccountDetailsBinding)
                account.details.AccountDetailsTest.openDetails(host).getBinding()).infoContainer;
        info.getChildAt(info.getChildCount() - 1).performClick();
        ShadowLooper.idleMainLooper();
        pick("Example Reader");
        assertEquals("main", services.getCurrentService().name);
        // the hub's details now show the service picked
        info = ((com.evsanor.pressreader.android.accounts.databinding.AccountDetailsBinding) ((account.details.AccountDetailsFragment)
                ((AccountFragment) host.router().getTopFragment()).childRouterFragment.getTopFragment()).getBinding()).infoContainer;
        assertEquals("Example Reader", ((com.evsanor.pressreader.android.accounts.payment.view.SettingsPropertyView) info.getChildAt(1)).getValue().getText().toString());
    }

    @Test
    public void theMigrationDialogsSignInOpensTheFormWhoseResultGoesToMain() throws Exception {
        awaitStartFlowEnd(host);
        // the dialog Main shows when an older app's data asks the user to sign in again
        host.controller.get().showMigrationDialog();
        TestServer.press(DialogInterface.BUTTON_POSITIVE);
        RegistrationFragment screen = (RegistrationFragment) host.controller.get().getDialogRouter().getTopFragment();
        OnboardingFragment form = (OnboardingFragment) screen.getChildFragmentManager().findFragmentById(R.id.registration_form);
        form.requireView().findViewById(R.id.onboarding_start_sign_in).performClick();
        host.server.store.root.getAsJsonObject("config").addProperty("support.email", "help@reader.example");
        submit(form, "reader1", "reader1-pass");
        // request 4003's result: Main loads the server's configuration for the signed-in account
        assertTrue(TestServer.await(() -> {
            confirmStorageIfAsked();
            java.util.Map<String, String> config = host.controller.get().viewModel.getConfiguration();
            return config != null && "help@reader.example".equals(config.get("support.email")) && !screen.isAdded();
        }));
    }
}
