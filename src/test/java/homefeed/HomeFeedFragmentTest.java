package homefeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import adapters.ArticleFlowAdapter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import article.ArticleFragment;
import com.evsanor.pressreader.android.core.RouterFragment;
import feeditems.BlockItem;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.ContentServer;
import support.TestServer;

/** Top news on Main's start lists the service's home-feed articles; tapping a row opens that article, and back shows the feed again. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedFragmentTest {
    private TestServer device;

    @Before
    public void start() throws Exception {
        device = new TestServer().startMain();
    }

    @After
    public void stop() {
        device.stop();
    }

    /** The home feed that Main's start shows on its router, once loaded. */
    public static HomeFeedFragment homeFeed(RouterFragment router) throws InterruptedException {
        HomeFeedFragment[] feed = new HomeFeedFragment[1];
        assertTrue("the feed loaded", TestServer.await(() -> {
            if (router.getTopFragment() == null || !router.getTopFragment().isAdded()) {
                return false;
            }
            for (androidx.fragment.app.Fragment f : router.getTopFragment().getChildFragmentManager().getFragments()) {
                if (f instanceof HomeFeedFragment) {
                    feed[0] = (HomeFeedFragment) f;
                }
            }
            return feed[0] != null && !feed[0].getAdapter().isLoading() && !feed[0].getAdapter().getData().isEmpty();
        }));
        return feed[0];
    }

    @Test
    public void homeFeedListsTheServersArticlesAndOpensATappedOne() throws Exception {
        RouterFragment router = device.router();
        HomeFeedFragment feed = homeFeed(router);
        ArticleFlowAdapter adapter = feed.getAdapter();
        List<String> ids = new ArrayList<>();
        for (BlockItem item : adapter.getData()) {
            if (item.getArticle() != null) {
                ids.add(item.getArticle().getId());
            }
        }
        // the data file's articles, newest issue first (700004 is of an older issue)
        assertEquals("700004", ids.get(ids.size() - 1));
        assertTrue(ids.containsAll(java.util.Arrays.asList("700001", "700002", "700003")));

        for (int row = 0; row < 2; row++) {
            // back to top news (the same screen, its feed shown again) and the next row
            HomeFeedFragment shown = homeFeed(router);
            shown.recyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
            assertTrue("the tapped article opened", TestServer.await(() -> router.getTopFragment() instanceof ArticleFragment));
            assertEquals(ids.get(row), ((ArticleFragment) router.getTopFragment()).getViewModel().getArticle().getId());
            device.controller.get().onBackPressed();
        }
    }

    /** With two pages of articles (20 a page), a pull and top news shown again each start from the first page. */
    @Test
    public void aPullAndTopNewsShownAgainStartFromTheFirstPage() throws Exception {
        addArticles();
        HomeFeedFragment feed = homeFeed(device.router());
        // a pull on the list: the feed's listener on its pull layout, which the layout calls once its spinner has settled
        java.lang.reflect.Field pull = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) pull.get(feed.requireView()
                .findViewById(com.pacificmagazines.newidea.R.id.article_flow_pullable_recycler_view))).onRefresh();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(30, scrolledToTheEnd(feed).size());

        for (int tap = 0; tap < 2; tap++) {
            device.tapTab(navigation.Navbar.Tab.TOP_NEWS);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
        HomeFeedFragment shown = homeFeed(device.router());
        List<BlockItem> rows = scrolledToTheEnd(shown);
        assertEquals(30, rows.size());
        assertEquals("700001", rows.get(0).getArticle().getId());
        shown.recyclerView.findViewHolderForAdapterPosition(rows.size() - 1).itemView.performClick();
        assertTrue(TestServer.await(() -> device.router().getArticle() != null));
        assertEquals(30, device.router().getArticle().contentBinding().viewPager.getAdapter().getItemCount());
    }

    /** The stand-in's feed: 25 articles more, 30 in all, two pages. */
    private void addArticles() {
        com.google.gson.JsonArray articles = device.server.store.root.getAsJsonArray("articles");
        for (int i = 0; i < 25; i++) {
            com.google.gson.JsonObject more = articles.get(0).getAsJsonObject().deepCopy();
            more.addProperty("id", String.valueOf(710000 + i));
            more.addProperty("title", "More news " + i);
            articles.add(more);
        }
    }

    /** A second page answered (late, a slow network) after top news was shown anew is not taken into the new list's articles. */
    @Test
    public void aSecondPageAnsweredAfterTopNewsWasShownAgainIsNotTaken() throws Exception {
        addArticles();
        HomeFeedFragment feed = topNewsShownAgain(homeFeed(device.router()));
        CountDownLatch asked = new CountDownLatch(1);
        CountDownLatch answer = new CountDownLatch(1);
        holdBack("token=20", asked, answer);
        assertTrue("page 2 asked", TestServer.await(() -> {
            feed.recyclerView.scrollToPosition(feed.getAdapter().getItemCount() - 1);
            return asked.getCount() == 0;
        }));
        HomeFeedFragment shown = topNewsShownAgain(feed);
        answer.countDown();
        // the old list's page has come (taken or not)
        assertTrue(TestServer.await(() -> !feed.getAdapter().isLoading()));

        List<String> rows = new ArrayList<>();
        for (BlockItem row : scrolledToTheEnd(shown)) {
            rows.add(row.getArticle().getId());
        }
        assertEquals(30, new java.util.HashSet<>(rows).size());
        shown.recyclerView.findViewHolderForAdapterPosition(rows.size() - 1).itemView.performClick();
        assertTrue(TestServer.await(() -> device.router().getArticle() != null));
        List<String> pages = new ArrayList<>();
        for (articles.Article page : ((ArticleFragment.ArticlePagerAdapter) device.router().getArticle().contentBinding().viewPager.getAdapter()).getItems()) {
            pages.add(page.getArticleId());
        }
        assertEquals(rows, pages);
    }

    /** Taps Top news: the feed of a new screen, once loaded. */
    private HomeFeedFragment topNewsShownAgain(HomeFeedFragment shown) throws InterruptedException {
        device.tapTab(navigation.Navbar.Tab.TOP_NEWS);
        HomeFeedFragment[] feed = new HomeFeedFragment[1];
        assertTrue(TestServer.await(() -> {
            try {
                return (feed[0] = homeFeed(device.router())) != shown;
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }));
        return feed[0];
    }

    /** Holds the stand-in's answer to the first request with this in its query until answer is counted down, as a slow network would. */
    private void holdBack(String query, CountDownLatch asked, CountDownLatch answer) throws Exception {
        java.lang.reflect.Field field = ContentServer.class.getDeclaredField("server");
        field.setAccessible(true);
        HttpServer http = (HttpServer) field.get(device.server);
        java.lang.reflect.Method serve = ContentServer.class.getDeclaredMethod("serve", HttpExchange.class);
        serve.setAccessible(true);
        http.removeContext("/");
        http.createContext("/", exchange -> {
            try {
                if (String.valueOf(exchange.getRequestURI().getQuery()).contains(query) && asked.getCount() > 0) {
                    asked.countDown();
                    answer.await();
                }
                serve.invoke(device.server, exchange);
            } catch (ReflectiveOperationException | InterruptedException e) {
                throw new java.io.IOException(e);
            }
        });
    }

    /** Scrolls the feed's list to its last row until no further page comes; its rows. */
    private static List<BlockItem> scrolledToTheEnd(HomeFeedFragment feed) throws InterruptedException {
        ArticleFlowAdapter adapter = feed.getAdapter();
        int count;
        do {
            assertTrue(TestServer.await(() -> !adapter.isLoading()));
            count = adapter.getData().size();
            feed.recyclerView.scrollToPosition(count - 1);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        } while (TestServer.await(() -> !adapter.isLoading()) && count != adapter.getData().size());
        return adapter.getData();
    }

    /** The expanded toolbar's menu icon and the collapsed toolbar's one both show the flow's options; an option opens its sheet. */
    @Test
    public void toolbarMenuIconsShowTheFlowsOptions() throws Exception {
        HomeFeedFragment feed = homeFeed(device.router());
        for (int icon : new int[]{com.pacificmagazines.newidea.R.id.menu, com.pacificmagazines.newidea.R.id.toolbar_menu_toc}) {
            feed.requireView().findViewById(icon).performClick();
            assertTrue(feed.getOptionsDialog().isShowing());
            android.widget.ListView options = feed.getOptionsDialog().getListView();
            assertEquals("Text options", ((menu.MenuItem2) options.getAdapter().getItem(0)).title);
            feed.getOptionsDialog().dismiss();
        }
        feed.requireView().findViewById(com.pacificmagazines.newidea.R.id.toolbar_menu_toc).performClick();
        feed.getOptionsDialog().getListView().performItemClick(null, 0, 0);
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof app.dialogs.TextOptionsSheet);
    }
}
