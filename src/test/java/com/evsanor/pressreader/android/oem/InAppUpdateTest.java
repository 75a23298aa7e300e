package com.evsanor.pressreader.android.oem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import android.content.DialogInterface;
import app.component2.AppContainer;
import com.evsanor.pressreader.android.core.RouterFragment;
import com.google.gson.JsonObject;
import consent.ProfileFragment;
import support.TestServer;
import com.pacificmagazines.newidea.R;
import main.SplashState;
import services.AppUpdateManager;

/**
 * Main's update manager starts the store's flexible update flow (request code 4004) when the store
 * offers a newer version, and the splash waits for that flow; meanwhile the user goes through the consent and
 * skips the profile step, which stores the onboarding as cancelled. The store (Google Play) can't be had here: the
 * test hands its answer to the manager, as Main.onResume's success listener does, and the flow's result to Main.
 */
@RunWith(RobolectricTestRunner.class)
public class InAppUpdateTest {

    @Test
    public void theSplashWaitsForAnOfferedUpdateWhileTheUserGoesThroughConsent() throws Exception {
        // the server comes up only after the first try: the device registration fails and the splash stays
        TestServer standIn = new TestServer();
        standIn.server.stop();
        try (ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup()) {
            ShadowLooper.idleMainLooper();
            Main main = controller.get();
            Field field = Main.class.getDeclaredField("appUpdateManager");
            field.setAccessible(true);
            AppUpdateManager manager = (AppUpdateManager) field.get(main);
            assertNotNull("Main made no update manager", manager);

            PendingIntent flow = PendingIntent.getActivity(main, 0, new Intent("store.update.flow"), PendingIntent.FLAG_IMMUTABLE);
            AppUpdateInfo offered = AppUpdateInfo.zzb(main.getPackageName(), 2, UpdateAvailability.UPDATE_AVAILABLE,
                    InstallStatus.UNKNOWN, null, 0, 0L, 0L, 0L, 0L, flow, flow, flow, flow, new HashMap<>());
            manager.checkForAppUpdate(offered);

            ShadowActivity.IntentSenderRequest request = shadowOf(main).getLastIntentSenderRequest();
            assertNotNull("no update flow was started", request);
            assertEquals(4004, request.requestCode);
            assertEquals(flow.getIntentSender(), request.intentSender);

            // registered on retry, the splash still waits for the running update
            standIn.server.start(standIn.port);
            TestServer.press(DialogInterface.BUTTON_POSITIVE);
            AppContainer container = AppContainer.getInstance();
            assertTrue(TestServer.await(() -> container.serviceManager.getCurrentService() != null && main.getRouter().hasFragments()));
            assertEquals(SplashState.Loading, main.viewModel.getSplashScreen().getValue());

            // meanwhile the user accepts the consent and skips the profile step: the onboarding counts as cancelled
            RouterFragment dialogs = main.getDialogRouter();
            dialogs.getTopFragment().requireView().findViewById(R.id.btn_no).performClick();
            ShadowLooper.idleMainLooper();
            dialogs.getTopFragment().requireView().findViewById(R.id.btn_yes).performClick();
            assertTrue(TestServer.await(() -> container.userSettings.isConsentGiven() && dialogs.getTopFragment() instanceof ProfileFragment
                    && dialogs.getTopFragment().getView() != null && dialogs.getTopFragment().requireView().findViewById(R.id.btn_no) != null));
            dialogs.getTopFragment().requireView().findViewById(R.id.btn_no).performClick();
            JsonObject account = standIn.server.store.session(container.serviceManager.getCurrentService().activationNumber, null).account.data;
            assertTrue(TestServer.await(() -> account.has("onboardingStatus")));
            assertEquals(2, account.get("onboardingStatus").getAsInt());

            assertEquals(SplashState.Loading, main.viewModel.getSplashScreen().getValue());
            main.dispatchActivityResult(4004, Activity.RESULT_OK, null);
            assertEquals(SplashState.Closed, main.viewModel.getSplashScreen().getValue());
        } finally {
            standIn.stop();
        }
    }
}
