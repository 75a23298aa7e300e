package app.articlemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.votes.VoteStore;
import app.votes.model.ArticleVote;
import app.votes.model.StoredAction;
import articles.Article;
import com.pacificmagazines.newidea.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import com.evsanor.pressreader.android.core.Service;
import app.component2.AppContainer;
import server.ContentServer;
import apihost.ApiHost;
import app.api.ApiRequest;
import app.api.BaseUrlLoader;

/** E9: a vote from the article menu's vote control is stored, counted and sent to the server. */
@RunWith(RobolectricTestRunner.class)
public class ArticleVoteTest {
    private ContentServer server;
    private Service service;
    private View control;
    private Article article;

    @Before
    public void openVoteControl() throws Exception {
        server = new ContentServer();
        int port = server.start(0);
        // the device registers with the stand-in, which hands out its REST base
        ApiRequest.host = new ApiHost("http", "127.0.0.1:" + port);
        ApiRequest.servers.put("Productive", "services");
        AppContainer container = AppContainer.getInstance();
        service = container.getAuthorizationManager().load();
        BaseUrlLoader.loadBaseUrls(container.context, false);
        container.serviceManager.setCurrentService(service);
        // no vote of an earlier test
        VoteStore.find(new ArticleVote("700001", 1), service);
        app.auth2.DatabaseHelper.instance.getDatabase().delete("stored_actions", "article_id=?", new String[]{"700001"});
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        article = new Article("700001");
        article.likeCount = 3;
        article.dislikeCount = 1;
        ArticleMenuPopup popup = new ArticleMenuPopup(activity, null, null, service, null);
        ArticleMenuPopup.VoteControlItem item = popup.new VoteControlItem(article);
        control = LayoutInflater.from(activity).inflate(R.layout.article_vote_control, null);
        activity.setContentView(control);
        ((fo.ViewAction) item.clickListener).perform(control);
    }

    @After
    public void stop() {
        server.stop();
    }

    private StoredAction stored() {
        return VoteStore.find(new ArticleVote("700001", 1), service);
    }

    @Test
    public void likeIsStoredCountedAndConfirmedByTheServer() throws Exception {
        int[][] fromServer = new int[1][];
        bus.EventBus.INSTANCE.listen(loading.PageLoadedEvent.class).subscribe(update -> fromServer[0] = update.votes);
        TextView up = control.findViewById(R.id.vote_up);
        up.performClick();
        // the server's answer (3 likes + this one) comes back as a vote update
        assertTrue(support.TestServer.await(() -> fromServer[0] != null && stored() != null && up.getText().toString().endsWith(" 4")));
        assertEquals("[1, 4, 1]", java.util.Arrays.toString(fromServer[0]));
        assertEquals(1, ((ArticleVote) stored()).getVoteType());
        assertEquals(1, article.voteType);
        assertEquals(4, article.likeCount);
        assertEquals(1, article.dislikeCount);
    }

    @Test
    public void changingTheVoteTakesTheEarlierOneBack() throws Exception {
        control.findViewById(R.id.vote_up).performClick();
        assertTrue(support.TestServer.await(() -> article.likeCount == 4));
        control.findViewById(R.id.vote_down).performClick();
        assertTrue(support.TestServer.await(() -> article.dislikeCount == 2));
        assertEquals(3, article.likeCount);
        StoredAction vote = stored();
        assertNotNull(vote);
        assertEquals(-1, ((ArticleVote) vote).getVoteType());
    }
}
