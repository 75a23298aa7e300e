package com.evsanor.pressreader.android.reading.nativeflow.comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.PopupWindow;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.pacificmagazines.newidea.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import support.TestServer;

/**
 * The comments entry of the article menu, on an article of Main's feed, shows the thread; adding one asks a device account to sign in.
 * A posted comment is counted on the article's page at once.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentsThreadViewTest {
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().registerDevice();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private CommentsThreadView showComments() throws Exception {
        return showComments("Council approves new bridge");
    }

    private CommentsThreadView showComments(String title) throws Exception {
        server.startMain();
        server.openArticleMenu(title);
        TestServer.menuEntry(server.controller.get().getString(R.string.comments)).performClick();
        ShadowLooper.idleMainLooper();
        PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("the thread is not shown", popup.isShowing() && popup.getContentView() instanceof CommentsThreadView);
        CommentsThreadView view = (CommentsThreadView) popup.getContentView();
        assertTrue(TestServer.await(() -> view.commentsThread != null));
        return view;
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
    public void commentsShowTheArticlesThread() throws Exception {
        CommentsThreadView view = showComments();
        assertEquals(1, view.commentsThread.comments.size());
        assertEquals("About time they built it.", view.commentsThread.comments.get(0).text);
        assertTrue(view.commentsList.getAdapter().getItemCount() > 0);
    }

    @Test
    public void addingACommentAsksADeviceAccountToSignIn() throws Exception {
        CommentsThreadView view = showComments();
        view.findViewById(R.id.add_comment).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse("the add-comment page opened without a sign-in", view.isAddCommentShowing());
        assertTrue("no sign-in screen", shows(server.controller.get().getSupportFragmentManager(), registration.RegistrationFragment.class));
    }

    @Test
    public void anArticleWithoutCommentsKeepsTheThreadsBackControl() throws Exception {
        CommentsThreadView view = showComments("Local bakery expands");
        assertEquals(0, view.commentsThread.comments.size());
        assertEquals(android.view.View.VISIBLE, view.dialogBackView.getVisibility());
    }

    @Test
    public void anEmptyCommentCannotBePostedAWrittenOneIs() throws Exception {
        server.signIn("reader1", "reader1-pass");
        // the home feed of the signed-in reader
        app.feed.FeedProviderFactory.factory.create();
        CommentsThreadView view = showComments();
        view.findViewById(R.id.add_comment).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(view.isAddCommentShowing());
        assertFalse("an empty comment can be posted", view.postButton.isEnabled());
        view.addCommentView.commentInput.setText("Good news");
        ShadowLooper.idleMainLooper();
        assertTrue(view.postButton.isEnabled());
        view.postButton.performClick();
        assertTrue("the comment was not added", TestServer.await(() -> view.commentsThread.comments.size() == 2));
        // the page under the popup counts it at once, and stays on the article
        article.ArticleFragment page = server.router().getArticle();
        assertTrue(TestServer.await(() -> "2 comments".equals(TestServer.commentLine(page))));
        assertEquals("700001", page.getViewModel().getCurrentArticle().getArticleId());

        // a report, a vote on a comment, the deletion of one's own: each answered without an error
        row(view, 1).findViewById(R.id.comment_report).performClick();
        ShadowLooper.idleMainLooper();
        org.robolectric.Shadows.shadowOf(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        row(view, 1).findViewById(R.id.comment_vote_up).performClick();
        assertTrue("the vote was not counted", TestServer.await(() -> view.commentsThread.comments.get(0).count == 3));
        row(view, 2).findViewById(R.id.comment_delete).performClick();
        ShadowLooper.idleMainLooper();
        TestServer.press(android.content.DialogInterface.BUTTON_POSITIVE);
        assertTrue("the comment was not deleted", TestServer.await(() -> view.commentsThread.comments.size() == 1));
        assertFalse("an error was shown", ShadowDialog.getLatestDialog().isShowing());
    }

    private static android.view.View row(CommentsThreadView view, int position) {
        view.commentsList.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(3000, android.view.View.MeasureSpec.EXACTLY));
        view.commentsList.layout(0, 0, 1000, 3000);
        return view.commentsList.getChildAt(position);
    }
}
