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

/**
 * In free-trial mode (turned on through the app's configuration; this build has it off) Main asks the
 * server for the account's status: a trial that ended shows the expired screen, which locks the app until it
 * closes; a running one shows its days left (FreeTrialAccessRulesTest).
 */
@RunWith(RobolectricTestRunner.class)
public class FreeTrialExpiredFragmentTest {
    private support.TestServer server;

    @org.junit.Before
    public void startServer() throws Exception {
        server = new support.TestServer().withoutAccounts();
    }

    @org.junit.After
    public void stopServer() {
        server.stop();
    }

    /** Shows the screen on Main's dialog router with the listener Main rebinds. */
    static FreeTrialExpiredFragment show(Main main, Bundle args) {
        FreeTrialExpiredFragment screen = new FreeTrialExpiredFragment(args);
        screen.setListener(main);
        RouterFragment router = main.getDialogRouter();
        router.push(screen, null, null);
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /** Main of a free-trial build, reader1 signed in with a trial ending on end; its trial screen once shown. */
    static FreeTrialExpiredFragment startTrial(support.TestServer server, String end) throws Exception {
        server.registerDevice().signIn("reader1", "reader1-pass");
        server.account("reader1").addProperty("trial", true);
        server.pay("reader1", end);
        AppContainer.getInstance().getAppConfig().appMode.isFreeTrial = true;
        server.startMain();
        assertTrue(support.TestServer.await(() -> server.controller.get().getDialogRouter().getTopFragment() instanceof FreeTrialExpiredFragment));
        return (FreeTrialExpiredFragment) server.controller.get().getDialogRouter().getTopFragment();
    }

    @Test
    public void expiredTrialLocksTheAppUntilTheScreenCloses() throws Exception {
        FreeTrialExpiredFragment screen = startTrial(server, "2020-01-01");
        Main main = server.controller.get();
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
