package app.articlemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import app.votes.VoteStore;
import app.votes.model.ArticleVote;
import article.ArticleFragment;
import com.pacificmagazines.newidea.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import support.TestServer;

/** The vote row of the article menu, opened from an article of Main's feed, sends the vote and shows the server's count. */
@RunWith(RobolectricTestRunner.class)
public class ArticleVoteTest {
    private TestServer server;
    private ArticleFragment fragment;

    @Before
    public void openArticle() throws Exception {
        server = new TestServer().startMain();
        // no vote of an earlier test (the store makes its table on first use)
        VoteStore.find(new ArticleVote("700001", 1), app.component2.AppContainer.getInstance().serviceManager.getCurrentService());
        app.auth2.DatabaseHelper.instance.getDatabase().delete("stored_actions", null, null);
        fragment = server.openFeedArticle("Council approves new bridge");
    }

    @After
    public void stop() {
        server.stop();
    }

    private View voteRow() {
        fragment.requireView().findViewById(R.id.tools_more_icon).performClick();
        ShadowLooper.idleMainLooper();
        return TestServer.menuEntry(null);
    }

    @Test
    public void likesOnTwoArticlesShowTheServersCounts() throws Exception {
        TextView up = voteRow().findViewById(R.id.vote_up);
        up.performClick();
        // the data's 3 likes and this one
        assertTrue(up.getText().toString(), TestServer.await(() -> up.getText().toString().endsWith(" 4")));

        // a tap outside closes the menu
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        fragment.contentBinding().bNext.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("700002", fragment.getViewState().getCurrentArticle().getArticleId());
        TextView next = voteRow().findViewById(R.id.vote_up);
        next.performClick();
        assertTrue(next.getText().toString(), TestServer.await(() -> next.getText().toString().endsWith(" 1")));
    }

    @Test
    public void changingTheVoteTakesTheEarlierOneBack() throws Exception {
        View row = voteRow();
        TextView up = row.findViewById(R.id.vote_up);
        TextView down = row.findViewById(R.id.vote_down);
        up.performClick();
        assertTrue(up.getText().toString(), TestServer.await(() -> up.getText().toString().endsWith(" 4")));
        down.performClick();
        // the data's 1 dislike and this one; the like is taken back
        assertTrue(down.getText().toString(), TestServer.await(() -> down.getText().toString().endsWith(" 2")));
        assertTrue(up.getText().toString(), up.getText().toString().endsWith(" 3"));
        assertEquals(-1, ((ArticleVote) VoteStore.find(new ArticleVote("700001", 1),
                app.component2.AppContainer.getInstance().serviceManager.getCurrentService())).getVoteType());
    }
}
