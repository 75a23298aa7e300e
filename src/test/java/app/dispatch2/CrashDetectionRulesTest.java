package app.dispatch2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.SharedPreferences;

import app.component2.AppContainer;
import com.evsanor.pressreader.android.oem.Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Rule (BaseActivity.onStart): a run that never went to the background ended in a crash, and the
 * next start records the app version as an unhandled crash; a run that did go to the background did not.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashDetectionRulesTest {

    private static String startMainAfterARunThatWentToTheBackground(boolean wentToBackground) {
        SharedPreferences preferences = AppContainer.getInstance().userSettings.preferences;
        preferences.edit().putBoolean("app_first_run", true).putBoolean("app_background", wentToBackground).commit();
        try (ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup()) {
            return preferences.getString("unhandled_crash_app_version", null);
        }
    }

    @Test
    public void aRunThatNeverWentToTheBackgroundIsRecordedAsACrash() {
        String version = AppContainer.getInstance().userSettings.appInfo.version;
        assertNotNull(version);
        assertEquals(version, startMainAfterARunThatWentToTheBackground(false));
    }

    @Test
    public void aRunThatWentToTheBackgroundIsNotACrash() {
        assertNull(startMainAfterARunThatWentToTheBackground(true));
    }
}
