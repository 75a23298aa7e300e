package app.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.component2.AppContainer;
import com.evsanor.pressreader.android.oem.Main;
import com.pacificmagazines.newidea.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Days left give complimentary access (app usable); a screen that isn't told otherwise counts as expired. */
@RunWith(RobolectricTestRunner.class)
public class FreeTrialAccessRulesTest {
    private support.TestServer server;

    @org.junit.Before
    public void startServer() throws Exception {
        server = new support.TestServer().withoutAccounts();
    }

    @org.junit.After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void daysLeftShowComplimentaryAccessAndKeepTheAppUsable() throws Exception {
        String end = java.time.LocalDate.now().plusDays(5).toString();
        View view = FreeTrialExpiredFragmentTest.startTrial(server, end).requireView();
        Main main = server.controller.get();

        assertEquals(main.getString(R.string.free_trial_complimentary_access_title),
                ((TextView) view.findViewById(R.id.free_trial_title)).getText().toString());
        assertTrue(((TextView) view.findViewById(R.id.free_trial_caption)).getText().toString().contains("5"));
        assertEquals(main.getString(R.string.onboarding_continue), ((Button) view.findViewById(R.id.btn_yes)).getText().toString());
        assertNull(view.findViewById(R.id.btn_no));
        assertFalse(AppContainer.current().freeTrialFlow.isShown());
        assertEquals(View.VISIBLE, main.findViewById(R.id.navigation_bar_container).getVisibility());
    }

    @Test
    public void withoutTheFlagTheTrialCountsAsExpired() throws Exception {
        // a reader is signed in, as when the trial check runs (the home screen Main goes on to needs an account)
        server.signIn("reader1", "reader1-pass");
        try (ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup()) {
            ShadowLooper.idleMainLooper();
            Main main = controller.get();
            View view = FreeTrialExpiredFragmentTest.show(main, null).requireView();

            assertEquals(main.getString(R.string.free_trial_expired_title),
                    ((TextView) view.findViewById(R.id.free_trial_title)).getText().toString());
            assertTrue(view.findViewById(R.id.btn_no) != null);
            assertTrue(AppContainer.current().freeTrialFlow.isShown());
            assertEquals(View.GONE, main.findViewById(R.id.navigation_bar_container).getVisibility());
        }
    }
}
