package app.account3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Button;

import apihost.ApiHost;
import app.api.ApiRequest;
import app.component2.AppContainer;
import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.oem.Main;
import com.google.android.material.textfield.TextInputLayout;
import com.pacificmagazines.newidea.R;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.ContentServer;

/** B1: the sign-in screen signs the user in with a user name and password. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * What the account job tests share: the content server stand-in with the app pointed at it,
     * Main started, waits for background work, and a sign-in through the app's AuthorizationManager.
     */
    public static final class Host {
        public final ContentServer server;
        public final ActivityController<Main> controller;

        public Host() throws Exception {
            server = new ContentServer();
            int port = server.start(0);
            ApiRequest.host = new ApiHost("http", "127.0.0.1:" + port);
            ApiRequest.servers.put("Productive", "services");
            controller = Robolectric.buildActivity(Main.class).setup();
            ShadowLooper.idleMainLooper();
            // The start registers this device as an anonymous account.
            await(() -> AppContainer.getInstance().serviceManager.getCurrentService() != null);
        }

        public RouterFragment router() {
            return (RouterFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
        }

        /** Signs a user of the data file in (AuthorizationManager.authorize, off the main thread) and waits for its REST base. */
        public Service signIn(String userName, String password) throws Exception {
            final Service[] service = new Service[1];
            final Throwable[] error = new Throwable[1];
            Thread thread = new Thread(() -> {
                try {
                    service[0] = AppContainer.getInstance().getAuthorizationManager().authorize(userName, password);
                } catch (Throwable e) {
                    error[0] = e;
                }
            });
            thread.start();
            if (!await(() -> !thread.isAlive())) {
                throw new AssertionError("sign-in did not finish");
            }
            if (error[0] != null) {
                throw new AssertionError("sign-in failed", error[0]);
            }
            await(() -> service[0].baseUrl != null);
            return service[0];
        }

        public void close() {
            controller.close();
            server.stop();
        }

        /** Idles the main looper until the condition holds, at most 10 s. */
        public static boolean await(BooleanSupplier condition) throws InterruptedException {
            long end = System.currentTimeMillis() + 10_000;
            while (System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                if (condition.getAsBoolean()) {
                    return true;
                }
                Thread.sleep(20);
            }
            ShadowLooper.idleMainLooper();
            return condition.getAsBoolean();
        }

        /** Presses a button of the dialog on screen (androidx or platform AlertDialog). */
        public static void press(int which) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            Button button = dialog instanceof androidx.appcompat.app.AlertDialog
                    ? ((androidx.appcompat.app.AlertDialog) dialog).getButton(which)
                    : ((android.app.AlertDialog) dialog).getButton(which);
            button.performClick();
            ShadowLooper.idleMainLooper();
        }
    }

    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
    }

    @After
    public void tearDown() {
        host.close();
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

        assertTrue("signed in", Host.await(() -> {
            confirmStorageIfAsked();
            Service s = AppContainer.getInstance().serviceManager.getService("main");
            return s != null && "reader1".equals(s.userName) && s.isRegisteredUser() && !screen.isAdded();
        }));
        Service service = AppContainer.getInstance().serviceManager.getService("main");
        assertEquals("Ann Reader", service.fullName);
    }
}
