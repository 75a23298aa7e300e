package com.evsanor.pressreader.android.oem;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import apihost.ApiHost;
import app.api.ApiRequest;
import bus.EventBus;
import com.google.gson.JsonParser;
import events.AppDataHolder;
import main.NavigationEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import support.TestServer;

/**
 * When data of an earlier install turns up, the main screen asks the user to sign in again; the
 * sign-in button asks the start flow for a sign-in that can't be skipped.
 */
@RunWith(RobolectricTestRunner.class)
public class MigrationPromptTest {

    @Test
    public void earlierAccountsPromptASignIn() throws Exception {
        ApiRequest.host = new ApiHost("http", "127.0.0.1:1");
        try (ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup()) {
            Main main = controller.get();
            EventBus.INSTANCE.post(new AppDataHolder(JsonParser.parseString("{\"accounts\":[\"reader1\"]}").getAsJsonObject()));
            assertTrue(TestServer.await(() -> main.migrationDialog != null));
            AlertDialog dialog = main.migrationDialog;
            assertTrue(dialog.isShowing());

            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            NavigationEvent event = main.viewModel.getNavigationScreen().getValue();
            assertNotNull(event);
            assertTrue(event instanceof NavigationEvent.Authorization);
            assertFalse(((NavigationEvent.Authorization) event).getSkippable());
        }
    }
}
