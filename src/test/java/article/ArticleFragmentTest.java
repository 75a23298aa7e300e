package article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import support.TestServer;

/** A card of Main's home feed opens the article pager with the article's body; Next moves to the next one, a swipe back to the first, whose page preview shows. */
@RunWith(RobolectricTestRunner.class)
public class ArticleFragmentTest {
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().startMain();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void feedCardOpensTheArticleWithItsBodyAndNextMovesOn() throws Exception {
        ArticleFragment fragment = server.openFeedArticle("Council approves new bridge");
        assertEquals("700001", fragment.getViewState().getCurrentArticle().getArticleId());
        // each feed article once in the pager
        assertEquals(5, fragment.contentBinding().viewPager.getAdapter().getItemCount());
        assertTrue("the body shows", TestServer.await(() -> body(fragment).length() > 0));
        // a tap on the header shows or hides the toolbars, not the article
        fragment.requireView().findViewById(com.pacificmagazines.newidea.R.id.article_details_title).performClick();
        assertEquals(android.view.View.VISIBLE, fragment.requireView().findViewById(com.pacificmagazines.newidea.R.id.article_details_content).getVisibility());

        fragment.contentBinding().bNext.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("700002", fragment.getViewState().getCurrentArticle().getArticleId());
        // a swipe to the right goes back to the first article
        androidx.viewpager2.widget.ViewPager2 pager = fragment.contentBinding().viewPager;
        pager.beginFakeDrag();
        pager.fakeDragBy(pager.getWidth() * 0.6f);
        pager.endFakeDrag();
        assertTrue(TestServer.await(() -> "700001".equals(fragment.getViewState().getCurrentArticle().getArticleId())));
        // the printed page of the article, over the pager
        assertTrue("no page preview", TestServer.await(() -> fragment.contentBinding().pagePreview.getVisibility() == android.view.View.VISIBLE));
    }

    /** After two Top news taps the pager from top news holds each article once: a swipe past the last one stays there. */
    @Test
    public void swipePastTopNewsLastArticleAfterTwoTopNewsTapsStays() throws Exception {
        for (int tap = 0; tap < 2; tap++) {
            server.tapTab(navigation.Navbar.Tab.TOP_NEWS);
            ShadowLooper.idleMainLooper();
        }
        ArticleFragment fragment = server.openFeedArticle("Council approves new bridge");
        androidx.viewpager2.widget.ViewPager2 pager = fragment.contentBinding().viewPager;
        for (int swipe = 0; swipe < 5; swipe++) {
            pager.beginFakeDrag();
            pager.fakeDragBy(-pager.getWidth() * 0.6f);
            pager.endFakeDrag();
            assertTrue(TestServer.await(() -> pager.getScrollState() == androidx.viewpager2.widget.ViewPager2.SCROLL_STATE_IDLE));
        }
        // Winter walks, the last of the five, stays
        assertEquals("700004", fragment.getViewState().getCurrentArticle().getArticleId());
        assertEquals(5, pager.getAdapter().getItemCount());
    }

    private static String body(ArticleFragment fragment) {
        android.view.View page = fragment.contentBinding().viewPager.findViewWithTag(fragment.getViewState().getCurrentArticle().key);
        android.widget.TextView body = page == null ? null : page.findViewById(com.pacificmagazines.newidea.R.id.article_details_body);
        return body == null ? "" : body.getText().toString();
    }
}
