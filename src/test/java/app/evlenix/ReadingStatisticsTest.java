package app.evlenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.di.CatalogValueFactory;
import app.readingdata.ReadingEvent;
import com.google.gson.JsonObject;
import endpoints.ApiEndpoints;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.TestServer;

/** A13: a finished listening session of the radio screen is sent to the server's collect endpoint with the user's token. */
@RunWith(RobolectricTestRunner.class)
public class ReadingStatisticsTest {
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aFinishedRadioSessionIsSentToTheCollectEndpoint() throws Exception {
        server.signIn("reader1", "reader1-pass");
        assertTrue("no collect endpoint", TestServer.await(() -> server.restBase().equals(ApiEndpoints.collect.getUrl())));

        // The tracker the radio screen's component hands out.
        ReadingSessionTracker tracker = (ReadingSessionTracker) new CatalogValueFactory(null, 1).get();
        tracker.beginEvent(new ReadingEvent());
        tracker.sessionStart -= 5_000; // five seconds of listening
        tracker.flush();

        assertTrue("nothing arrived", TestServer.await(() -> !server.server.store.readingStatistics.isEmpty()));
        Map.Entry<String, JsonObject> sent = server.server.store.readingStatistics.get(0);
        assertEquals("reader1", sent.getKey());
        assertEquals("Radio", sent.getValue().get("view").getAsString());
        assertEquals(1, sent.getValue().getAsJsonArray("frames").size());
        assertTrue(sent.getValue().getAsJsonArray("frames").get(0).getAsJsonObject().get("duration").getAsLong() >= 5_000);
    }
}
