package app.evlenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.di.CatalogValueFactory;
import article.ArticleFragment;
import com.evsanor.pressreader.android.oem.Main;
import app.readingdata.ReadingEvent;
import com.google.gson.JsonObject;
import endpoints.ApiEndpoints;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import support.TestServer;

/**
 * Two articles read on the article screen are sent to the server (ReadArticles/Add) when the reader
 * leaves it; a finished listening session of the radio screen goes to the collect endpoint with the user's token.
 */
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
    public void twoArticlesReadAreSentWhenTheReaderLeaves() throws Exception {
        {
            ActivityController<Main> controller = server.startMain().controller; // registered: the reads have a REST base
            ArticleFragment article = server.openFeedArticle("Council approves new bridge"); // a top news row
            ReadingSessionTracker reading = article.getViewModel().readingSession;

            reading.sessionStart -= 5_000; // five seconds on the first article, then on to the next
            article.contentBinding().viewPager.setCurrentItem(1, false);
            ShadowLooper.idleMainLooper();
            reading.sessionStart -= 5_000; // five seconds on the second, then back
            controller.get().onBackPressed();

            assertTrue("nothing arrived", TestServer.await(() -> !server.server.store.readingStatistics.isEmpty()));
            JsonObject sent = server.server.store.readingStatistics.get(0).getValue();
            assertEquals("Article", sent.get("view").getAsString());
            assertEquals(2, sent.getAsJsonArray("frames").size());
        }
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
