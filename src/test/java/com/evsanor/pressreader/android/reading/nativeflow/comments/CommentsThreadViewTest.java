package com.evsanor.pressreader.android.reading.nativeflow.comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import apihost.ApiHost;
import app.api.ArticleRequests;
import app.articlemenu.FlowViewType;
import app.component2.AppContainer;
import app.feed.StaticArticlesFeed;
import article.ArticleFragment;
import articles.Article;
import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.oem.Main;
import com.pacificmagazines.newidea.R;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.Collections;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import server.ContentServer;

/** E8: the article's comments thread, loaded from the service, and the sign-in asked before adding one. */
@RunWith(RobolectricTestRunner.class)
public class CommentsThreadViewTest {
    private ContentServer server;
    private ActivityController<Main> controller;
    private Article article;
    private ArticleFragment fragment;

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
        server = new ContentServer();
        app.api.ApiRequest.host = new ApiHost("http", "127.0.0.1:" + server.start(0));
        app.api.ApiRequest.servers.put("Productive", "services");
        com.evsanor.pressreader.android.core.Service service = AppContainer.getInstance().getAuthorizationManager().load();
        app.api.BaseUrlLoader.loadBaseUrls(AppContainer.getInstance().context, false);
        article = ArticleRequests.fetchArticle(service, "700001").blockingGet();
        controller = Robolectric.buildActivity(Main.class).setup();
        ShadowLooper.idleMainLooper();
        RouterFragment router = (RouterFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
        StaticArticlesFeed feed = new StaticArticlesFeed(Collections.singletonList(article), Collections.emptyList());
        // The feed the article was opened from carries the service its comments come from.
        feed.mService = service;
        AppContainer.getInstance().navigationController.openArticle(router, null, FlowViewType.TopNews, false, false, article, null, feed);
        ShadowLooper.idleMainLooper();
        fragment = router.getArticle();
    }

    @After
    public void tearDown() {
        controller.close();
        server.stop();
        RxJavaPlugins.reset();
    }

    private CommentsThreadView showComments() {
        fragment.presenter.getCommentsController().showComments(article);
        ShadowLooper.idleMainLooper();
        return (CommentsThreadView) org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static boolean shows(FragmentManager manager, Class<?> screen) {
        for (Fragment f : manager.getFragments()) {
            if (screen.isInstance(f) || (f.isAdded() && shows(f.getChildFragmentManager(), screen))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void commentsShowTheArticlesThread() {
        CommentsThreadView view = showComments();
        assertEquals(1, view.commentsThread.comments.size());
        assertEquals("About time they built it.", view.commentsThread.comments.get(0).text);
        assertTrue(view.commentsList.getAdapter().getItemCount() > 0);
    }

    @Test
    public void addingACommentAsksADeviceAccountToSignIn() {
        CommentsThreadView view = showComments();
        view.openAddComment();
        ShadowLooper.idleMainLooper();
        assertFalse("the add-comment page opened without a sign-in", view.isAddCommentShowing());
        assertTrue("no sign-in screen", shows(controller.get().getSupportFragmentManager(), registration.RegistrationFragment.class));
    }
}
