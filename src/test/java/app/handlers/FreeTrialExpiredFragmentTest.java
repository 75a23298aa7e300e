package app.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import app.component2.AppContainer;
import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.oem.Main;
import com.pacificmagazines.newidea.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** D5: an expired free trial shows the expired screen over Main, which locks the app until it closes. */
@RunWith(RobolectricTestRunner.class)
public class FreeTrialExpiredFragmentTest {
    private support.TestServer server;

    /** A reader is signed in, as when the trial check runs (the home screen Main goes on to needs an account). */
    @org.junit.Before
    public void signIn() throws Exception {
        server = new support.TestServer().withoutAccounts();
        server.signIn("reader1", "reader1-pass");
    }

    @org.junit.After
    public void stopServer() {
        server.stop();
    }

    /** Shows the screen on Main's dialog router, as the trial check does, with the listener Main rebinds. */
    static FreeTrialExpiredFragment show(Main main, Bundle args) {
        FreeTrialExpiredFragment screen = new FreeTrialExpiredFragment(args);
        screen.setListener(main);
        RouterFragment router = main.getDialogRouter();
        router.push(screen, null, null);
        ShadowLooper.idleMainLooper();
        return screen;
    }

    @Test
    public void expiredTrialLocksTheAppUntilTheScreenCloses() {
        try (ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup()) {
            ShadowLooper.idleMainLooper();
            Main main = controller.get();
            Bundle args = new Bundle();
            args.putBoolean("IS_FREE_TRIAL_EXPIRED", true);
            FreeTrialExpiredFragment screen = show(main, args);

            View view = screen.requireView();
            assertEquals(main.getString(R.string.free_trial_expired_title),
                    ((android.widget.TextView) view.findViewById(R.id.free_trial_title)).getText().toString());
            assertEquals(main.getString(R.string.pressreader_7day_trial_2018_list_subscribe),
                    ((Button) view.findViewById(R.id.btn_yes)).getText().toString());
            assertNotNull("the expired screen offers a second choice", view.findViewById(R.id.btn_no));
            assertTrue(AppContainer.current().freeTrialFlow.isShown());
            assertEquals(View.GONE, main.findViewById(R.id.navigation_bar_container).getVisibility());

            assertTrue(screen.handleBack());
            ShadowLooper.idleMainLooper();
            assertFalse("back closes the screen", main.getDialogRouter().getFragments().contains(screen));
        }
    }
}
