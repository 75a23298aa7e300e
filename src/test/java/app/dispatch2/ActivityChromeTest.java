package app.dispatch2;

import static org.junit.Assert.assertEquals;

import android.content.pm.ActivityInfo;
import android.view.WindowManager;

import com.evsanor.pressreader.android.oem.Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** On a phone the main screen is locked to portrait, and outside the page viewer it has no idle timeout and lets the screen sleep. */
@RunWith(RobolectricTestRunner.class)
public class ActivityChromeTest {

    @Test
    public void mainOnAPhoneIsPortraitAndLetsTheScreenSleep() {
        try (ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup()) {
            ShadowLooper.idleMainLooper();
            Main main = controller.get();
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.getRequestedOrientation());
            assertEquals(0L, main.getIdleDelay());
            assertEquals(0, main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
