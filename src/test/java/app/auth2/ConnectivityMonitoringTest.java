package app.auth2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;

import app.component2.AppContainer;
import com.evsanor.pressreader.android.core.Service;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import support.TestServer;

/** The receivers the app container registers follow the connection and the storage. */
@RunWith(RobolectricTestRunner.class)
public class ConnectivityMonitoringTest {

    @Test
    public void losingTheConnectionLeavesNoReachableService() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestServer server = new TestServer();
        try {
            server.signIn("reader1", "reader1-pass");
            ServiceReachabilityManager reachability = AppContainer.getInstance().getReachabilityManager();
            reachability.forceRefresh();
            assertTrue(TestServer.await(reachability::isCurrentServiceReachable));

            List<List<Service>> seen = new CopyOnWriteArrayList<>();
            Disposable subscription = reachability.subscribe(
                    (ServiceReachabilityManager.ReachabilityListener) services -> seen.add(new ArrayList<>(services)));
            shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
            context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));

            assertTrue("no empty list was reported", TestServer.await(() -> !seen.isEmpty() && seen.get(seen.size() - 1).isEmpty()));
            assertFalse(reachability.isCurrentServiceReachable());
            subscription.dispose();
        } finally {
            server.stop();
        }
    }

    @Test
    public void contentFollowsTheExternalStorageAsItIsMountedAndUnmounted() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file:///sdcard")));
        ShadowLooper.idleMainLooper();
        assertTrue(StorageHelper.rootDirectory().getPath().startsWith(context.getExternalFilesDir(null).getPath()));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_UNMOUNTED, Uri.parse("file:///sdcard")));
        ShadowLooper.idleMainLooper();
        assertTrue(StorageHelper.rootDirectory().getPath().startsWith(context.getFilesDir().getPath()));
    }
}
