package app.dispatch2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.component2.AppContainer;
import app.download.Edition;
import com.evsanor.pressreader.android.oem.Main;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * A14 rules (BaseActivity.confirmLargeDownload): on mobile data an issue that may not be downloaded
 * over it waits for the user's go-ahead; on Wi-Fi it downloads at once.
 */
@RunWith(RobolectricTestRunner.class)
public class LargeDownloadRulesTest {

    @Before
    public void offlineReadingOn() {
        // The warning applies while the user keeps issues for offline reading (UserSettings.isEnabled).
        AppContainer.getInstance().userSettings.preferences.edit().putBoolean("offline_mode", true).commit();
    }

    private static void connectVia(int type) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED));
    }

    private static boolean[] download(Main main) {
        Edition edition = new Edition();
        edition.mobileDownloadAllowed = false;
        AtomicBoolean started = new AtomicBoolean();
        boolean asked = main.confirmLargeDownload(() -> started.set(true), edition);
        ShadowLooper.idleMainLooper();
        return new boolean[]{asked, started.get()};
    }

    @Test
    public void onMobileDataTheDownloadWaitsForTheUsersGoAhead() {
        connectVia(ConnectivityManager.TYPE_MOBILE);
        try (ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup()) {
            Main main = controller.get();
            AtomicBoolean started = new AtomicBoolean();
            Edition edition = new Edition();
            edition.mobileDownloadAllowed = false;
            assertTrue("no question asked", main.confirmLargeDownload(() -> started.set(true), edition));
            ShadowLooper.idleMainLooper();
            assertTrue(main.dialog.isShowing());
            assertFalse("downloaded before the go-ahead", started.get());

            main.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue("the go-ahead did not start the download", started.get());
        }
    }

    @Test
    public void onWifiTheDownloadStartsAtOnce() {
        connectVia(ConnectivityManager.TYPE_WIFI);
        try (ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup()) {
            boolean[] result = download(controller.get());
            assertFalse("asked on Wi-Fi", result[0]);
            assertTrue(result[1]);
        }
    }
}
