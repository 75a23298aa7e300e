package com.evsanor.pressreader.android.oem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import apihost.ApiHost;
import app.api.ApiRequest;
import app.component2.AppContainer;
import com.evsanor.pressreader.android.core.RouterFragment;
import com.pacificmagazines.newidea.R;
import app.ui.publications.PublicationsFragment;
import consent.ProfileFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * From the splash the user goes on to the consent screen, accepts it, then goes on from the
 * profile step; the start flow then closes into top news. The splash's sign-in opens the destination picker.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsentFlowTest {

    @Test
    public void consentAcceptedThenTopNews() throws Exception {
        // no server: the device registration fails at once and leaves the splash to the user
        ApiRequest.host = new ApiHost("http", "127.0.0.1:1");
        try (ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup()) {
            Main main = controller.get();
            RouterFragment dialogs = main.getDialogRouter();
            ShadowLooper.idleMainLooper();

            dialogs.getTopFragment().requireView().findViewById(R.id.btn_no).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(dialogs.getTopFragment() instanceof ProfileFragment);

            dialogs.getTopFragment().requireView().findViewById(R.id.btn_yes).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(AppContainer.getInstance().userSettings.preferences.getBoolean("GdprAccepted", false));
            // the consent step is followed by the profile step
            assertTrue(dialogs.getTopFragment() instanceof ProfileFragment);

            dialogs.getTopFragment().requireView().findViewById(R.id.btn_yes).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(0, dialogs.getCount());
            assertTrue("top news after the start flow", main.getRouter().hasFragments());
        }
    }
    @Test
    public void splashSignInOpensTheDestinationPicker() throws Exception {
        ApiRequest.host = new ApiHost("http", "127.0.0.1:1");
        AppContainer.getInstance().appConfig.oemBuildParams.showSplashLogin = true;
        try (ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup()) {
            RouterFragment dialogs = controller.get().getDialogRouter();
            ShadowLooper.idleMainLooper();

            dialogs.getTopFragment().requireView().findViewById(R.id.splash_sign_in).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(dialogs.getTopFragment() instanceof PublicationsFragment);
            assertEquals(4001, dialogs.getTopFragment().requireArguments().getInt("request_code"));
        }
    }
}
