package com.evsanor.pressreader.android.oem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import apihost.ApiHost;
import app.api.ApiRequest;
import app.component2.AppContainer;
import com.pacificmagazines.newidea.R;
import main.NavigationEvent;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import splash.FreeTrialDialog;

/**
 * A free-trial build starts on the trial dialog instead of the splash; a build that
 * requires sign-in doesn't go on from the splash while the device isn't signed in, other builds do.
 */
@RunWith(RobolectricTestRunner.class)
public class MainStartRulesTest {

    @Before
    public void noServer() {
        // the device registration fails at once: the splash stays until the user goes on
        ApiRequest.host = new ApiHost("http", "127.0.0.1:1");
    }

    @Test
    public void freeTrialBuildStartsOnTheTrialDialog() {
        AppContainer.getInstance().appConfig.appMode.isFreeTrial = true;
        try (ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup()) {
            ShadowLooper.idleMainLooper();
            assertTrue(controller.get().getDialogRouter().getTopFragment() instanceof FreeTrialDialog);
        }
    }

    @Test
    public void signInRequiredStopsAtTheSplash() {
        AppContainer.getInstance().appConfig.oemBuildParams.mandatoryAuthorization = true;
        try (ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup()) {
            Main main = controller.get();
            ShadowLooper.idleMainLooper();
            main.getDialogRouter().getTopFragment().requireView().findViewById(R.id.btn_yes).performClick();
            ShadowLooper.idleMainLooper();
            NavigationEvent event = main.viewModel.getNavigationScreen().getValue();
            assertTrue(event instanceof NavigationEvent.Authorization);
            assertFalse(((NavigationEvent.Authorization) event).getSkippable());
            assertFalse("no top news before sign-in", main.getRouter().hasFragments());
        }
    }

    @Test
    public void withoutRequiredSignInTheSplashGoesOnToTopNews() {
        try (ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup()) {
            Main main = controller.get();
            ShadowLooper.idleMainLooper();
            main.getDialogRouter().getTopFragment().requireView().findViewById(R.id.btn_yes).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(0, main.getDialogRouter().getCount());
            assertTrue(main.getRouter().hasFragments());
        }
    }
}
