package app.auth2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import app.api.BaseUrlLoader;
import app.component2.AppContainer;
import endpoints.ApiEndpoints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.TestServer;

/** A server that stops answering is dropped from the reachable services; offline, the bundled base URLs are used. */
@RunWith(RobolectricTestRunner.class)
public class ServerBootstrapRulesTest {

    @Test
    public void aServerThatStopsAnsweringIsNoLongerReachable() throws Exception {
        TestServer server = new TestServer();
        try {
            server.signIn("reader1", "reader1-pass");
            ServiceReachabilityManager reachability = AppContainer.getInstance().getReachabilityManager();
            reachability.forceRefresh();
            assertTrue(TestServer.await(reachability::isCurrentServiceReachable));
        } finally {
            server.stop();
        }
        ServiceReachabilityManager reachability = AppContainer.getInstance().getReachabilityManager();
        reachability.forceRefresh();
        assertTrue("still reachable", TestServer.await(() -> !reachability.isCurrentServiceReachable()
                && reachability.getAvailableServices().isEmpty()));
    }

    @Test
    public void offlineTheBaseUrlsComeFromTheBundledList() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        java.util.Map<ApiEndpoints, java.util.List<String>> before = new java.util.HashMap<>();
        for (ApiEndpoints endpoint : ApiEndpoints.registry.values()) {
            before.put(endpoint, new java.util.ArrayList<>(endpoint.urls));
        }
        try {
            assertFalse("no server can have answered", BaseUrlLoader.loadBaseUrls(context, false));
            assertEquals("http://127.0.0.1:8765/rest/", ApiEndpoints.collect.getUrl());
            assertEquals("http://127.0.0.1:8765/rest/", ApiEndpoints.json.getUrl());
        } finally {
            // The endpoints are process-wide: later tests start from what they were.
            for (java.util.Map.Entry<ApiEndpoints, java.util.List<String>> e : before.entrySet()) {
                e.getKey().urls.clear();
                e.getKey().urls.addAll(e.getValue());
            }
        }
    }
}
