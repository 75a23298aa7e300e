package com.evsanor.pressreader.android.oem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

import apihost.ApiHost;
import app.api.ApiRequest;
import com.pacificmagazines.newidea.R;
import main.SplashState;
import services.AppUpdateManager;

/**
 * A8: Main's update manager starts the store's flexible update flow (request code 4004) when the store
 * offers a newer version, and the splash waits for that flow. The store (Google Play) can't be had here: the
 * test hands its answer to the manager, as Main.onResume's success listener does, and the flow's result to Main.
 */
@RunWith(RobolectricTestRunner.class)
public class InAppUpdateTest {

    @Test
    public void anOfferedUpdateStartsTheFlexibleUpdateFlowFromMain() throws Exception {
        // no server: the device registration fails and the splash stays
        ApiRequest.host = new ApiHost("http", "127.0.0.1:1");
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

            // the splash waits for the running update: Continue leaves it up until the flow ends
            main.getDialogRouter().getTopFragment().requireView().findViewById(R.id.btn_yes).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(SplashState.Loading, main.viewModel.getSplashScreen().getValue());
            main.dispatchActivityResult(4004, Activity.RESULT_OK, null);
            assertEquals(SplashState.Closed, main.viewModel.getSplashScreen().getValue());
        }
    }
}
