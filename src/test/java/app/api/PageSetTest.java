package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import apihost.ApiHost;
import app.component2.AppContainer;
import com.evsanor.pressreader.android.core.Service;
import com.google.gson.JsonElement;

import java.util.Arrays;
import java.util.LinkedHashSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.ContentServer;

/**
 * E12: pages of an issue become a page set on the server, whose direct link is then shared. (The
 * page-selection view has no create action in this build, so the job starts at the page-set API.)
 */
@RunWith(RobolectricTestRunner.class)
public class PageSetTest {
    private ContentServer server;
    private Service service;

    @Before
    public void register() throws Exception {
        server = new ContentServer();
        ApiRequest.host = new ApiHost("http", "127.0.0.1:" + server.start(0));
        ApiRequest.servers.put("Productive", "services");
        AppContainer container = AppContainer.getInstance();
        service = container.getAuthorizationManager().load();
        BaseUrlLoader.loadBaseUrls(container.context, false);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void selectedPagesBecomeAPageSetWithADirectLink() throws Exception {
        String id = PageSetApi.postIssuePages(service, "n001", new LinkedHashSet<>(Arrays.asList(1, 3))).blockingGet();
        assertEquals("ps1", id);
        @SuppressWarnings("unchecked")
        JsonElement link = ((io.reactivex.Single<JsonElement>) new ServiceResponseMapper(service, 4).apply(id)).blockingGet();
        assertTrue(link.getAsJsonObject().get("url").getAsString().endsWith("/pagesets/ps1"));
    }
}
