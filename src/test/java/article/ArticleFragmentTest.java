package article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import app.api.ArticleRequests;
import app.articlemenu.FlowViewType;
import app.component2.AppContainer;
import app.feed.StaticArticlesFeed;
import articles.Article;
import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.oem.Main;
import com.pacificmagazines.newidea.R;
import java.util.Arrays;
import java.util.Collections;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import support.TestServer;

/** E6: an article opened through the router shows in the pager and the reader moves to the next one. */
@RunWith(RobolectricTestRunner.class)
public class ArticleFragmentTest {
    private TestServer server;
    private Service service;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        service = server.loadDevice();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void openedArticleShowsAndNextMovesOn() {
        Article first = ArticleRequests.fetchArticle(service, "700001").blockingGet();
        Article second = ArticleRequests.fetchArticle(service, "700002").blockingGet();
        assertEquals("Council approves new bridge", first.title.text);
        try (ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup()) {
            ShadowLooper.idleMainLooper();
            RouterFragment router = (RouterFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
            AppContainer.getInstance().navigationController.openArticle(router, null, FlowViewType.TopNews, false, false, first, null,
                    new StaticArticlesFeed(Arrays.asList(first, second), Collections.emptyList()));
            ShadowLooper.idleMainLooper();

            ArticleFragment fragment = router.getArticle();
            assertNotNull("no article screen on the router", fragment);
            assertEquals(2, fragment.contentBinding().viewPager.getAdapter().getItemCount());
            assertEquals("700001", fragment.getViewState().getCurrentArticle().getArticleId());

            fragment.onNavigate(1);
            ShadowLooper.idleMainLooper();
            assertEquals("700002", fragment.getViewState().getCurrentArticle().getArticleId());
        }
    }
}
