package app.dispatch2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.fragment.app.Fragment;
import app.component2.AppContainer;
import app.handlers.OemOrderFragment;
import app.handlers.OemOrderFragmentTest;
import app.download.Edition;
import com.evsanor.pressreader.android.oem.Main;

import com.pacificmagazines.newidea.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import support.TestServer;

/**
 * BaseActivity.confirmLargeDownload: on mobile data an issue that may not be downloaded over it
 * waits for the user's go-ahead, unless the user chose Wi-Fi only; on Wi-Fi it downloads at once.
 */
@RunWith(RobolectricTestRunner.class)
public class LargeDownloadRulesTest {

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

    /** Starts Main and taps OK on the issue screen of m001's first issue (Catalog tab, the title, its issue); the issue's date. */
    private static Date order(TestServer device) throws Exception {
        device.startMain();
        OemOrderFragmentTest.tapRow(OemOrderFragmentTest.openTitle(device, "m001").requireView().findViewById(R.id.publication_hub_issues), 0);
        assertTrue(TestServer.await(() -> device.router().getTopFragment() instanceof OemOrderFragment
                && device.router().getTopFragment().requireView().findViewById(R.id.order_btn_ok).isShown()));
        Fragment screen = device.router().getTopFragment();
        Date date = new SimpleDateFormat("yyyyMMdd", Locale.US).parse(screen.requireArguments().getString("new_order_date"));
        screen.requireView().findViewById(R.id.order_btn_ok).performClick();
        return date;
    }

    /** On mobile data a free issue's OK on its issue screen (Catalog tab, the title, its issue) asks first; Cancel downloads nothing. */
    @Test
    public void onMobileDataTheIssueScreenAsksBeforeDownloading() throws Exception {
        connectVia(ConnectivityManager.TYPE_MOBILE);
        TestServer device = new TestServer().withoutAccounts();
        try {
            Date date = order(device);
            Main main = device.controller.get();
            assertTrue("no question asked", TestServer.await(() -> main.dialog != null && main.dialog.isShowing()));

            main.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            ShadowLooper.idleMainLooper();
            Edition edition = AppContainer.getInstance().getLibrary().findItem("m001", date);
            assertTrue("downloading after Cancel", edition == null || AppContainer.getInstance().getDownloads().itemsById.e(edition.getItemId(), null) == null);
            assertNull("the viewer opened", shadowOf(main).peekNextStartedActivity());
        } finally {
            device.stop();
        }
    }

    /** With Wi-Fi only chosen, an issue ordered on mobile data (Catalog tab, the title, its issue, OK) waits for Wi-Fi, then downloads. */
    @Test
    public void withWifiOnlyTheOrderedIssueWaitsForWifi() throws Exception {
        AppContainer.getInstance().userSettings.preferences.edit().putBoolean("data_access_wifi", true).commit();
        connectVia(ConnectivityManager.TYPE_MOBILE);
        TestServer device = new TestServer().withoutAccounts();
        try {
            Date date = order(device);
            long end = System.currentTimeMillis() + 3000; // the service has the start by then (its bind retries after 1 s)
            TestServer.await(() -> System.currentTimeMillis() > end);
            Edition edition = AppContainer.getInstance().getLibrary().findItem("m001", date);
            assertNull("downloading over mobile data", AppContainer.getInstance().getDownloads().itemsById.e(edition.getItemId(), null));

            connectVia(ConnectivityManager.TYPE_WIFI);
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            assertTrue("not downloaded on Wi-Fi", TestServer.await(() -> !edition.getPages().isEmpty()));
        } finally {
            device.stop();
        }
    }

    @Test
    public void withWifiOnlyChosenMobileDataIsNotAskedFor() {
        // The settings' Data access switch (UserSettings.isEnabled is off): the download service waits for Wi-Fi instead.
        AppContainer.getInstance().userSettings.preferences.edit().putBoolean("data_access_wifi", true).commit();
        connectVia(ConnectivityManager.TYPE_MOBILE);
        try (ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup()) {
            boolean[] result = download(controller.get());
            assertFalse("asked though Wi-Fi only was chosen", result[0]);
            assertTrue(result[1]);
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
