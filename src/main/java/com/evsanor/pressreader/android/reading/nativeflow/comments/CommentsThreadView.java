package com.evsanor.pressreader.android.reading.nativeflow.comments;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.login.R;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.view.RecyclerViewEx;

import do_.a_2;

import model.CommentsContext;

import jo.g_2;

import app.callbacks.CallbackRouter;

import functions.CommentFunction;

import app.api.SocialVoter;

import app.component2.AppContainer;

import accounts.AccountUtils;

import articles.Article;

import adapters.CommentsAdapter;

import app.presenters.ClickDispatcher;

import listeners.ClickHandler;

/**
 * Full-screen thread backed by a RecyclerView, with the add-comment page held in the base
 * viewFlipper.
 */
public class CommentsThreadView extends BaseCommentsThreadView {

    public static final int DEFAULT_ID2 = 0;

    public CommentsThreadListener listener;
    public final RecyclerViewEx commentsList;
    public View dialogBackView;
    /** The thread delivered last; updateViews makes it the one shown. */
    public model.CommentsThread thread;
    /** The adapter made for {@link #thread}; updateViews puts it on the list. */
    public CommentsAdapter adapter;
    /** What a new adapter of this view sends its taps to (this view's handler) and the service it votes with. */
    public final CommentsAdapter.Config config = new CommentsAdapter.Config() {
        @Override
        public android.os.Handler handler() {
            return handler;
        }

        @Override
        public Service service() {
            return service;
        }
    };
    /** The comment list, by the comment it should show. */
    public final CommentList commentList = new CommentList();

    /** Picks the comment the list scrolls to when the thread is shown next (see displayComments). */
    public final class CommentList {
        public void highlight(hk.Comment comment) {
            selectedCommentId = comment != null ? comment.id : null;
        }
    }

    /** Shows {@link #thread} with {@link #adapter}, scrolled to the highlighted comment. */
    public final void updateViews() {
        commentsThread = thread;
        commentsAdapter = adapter;
        displayComments();
    }

    public CommentsThreadView(Context context, AttributeSet attrs) {
        super(context, attrs);

        findViewById(R.id.content);
        commentsList = (RecyclerViewEx) findViewById(com.pacificmagazines.newidea.R.id.scroll_container);
        commentsList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        titleView = (TextView) findViewById(com.pacificmagazines.newidea.R.id.toolbar_title);

        addCommentView = (AddCommentView) findViewById(com.pacificmagazines.newidea.R.id.add_comment_view);

        postButton = (TextView) findViewById(com.pacificmagazines.newidea.R.id.add_comment);
        postButton.setOnClickListener(new ClickDispatcher(this, 20));
        dialogBackView = findViewById(com.pacificmagazines.newidea.R.id.dialog_back);
        dialogBackView.setOnClickListener(new ClickHandler(this, 24));
        // No thread is loaded yet, so the title keeps its layout text and the button reads as new
        // comment.
        updateHeader();
    }

    /**
     * Back from the add-comment page returns to the thread. Back on the thread page asks listener
     * to dismiss, so listener must be set.
     */
    public Runnable backRunnable = new Runnable() {
        @Override
        public final void run() {
            if (viewFlipper.getDisplayedChild() > 0) {
                showThread();
                dialogBackView.setVisibility(View.VISIBLE);
                // The keyboard is hidden only once the first child, the thread page, is really
                // showing.
                if (viewFlipper.getDisplayedChild() == 0) {
                    //hide keyboard when back to main view
                    ((InputMethodManager) AppContainer.getInstance().context.getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(commentsList.getWindowToken(), 0);
                }
            } else {
                listener.dismiss();
            }
        }
    };

    /** The back button's step (the name the back click uses for backRunnable). */
    public final Runnable pendingAction = () -> backRunnable.run();

    /**
     * True when the step has to wait: unsaved input asks first, and the step runs from the dialog's
     * yes button. False when the caller can run it now.
     */
    public final boolean requireLogin(Runnable action) {
        return confirmDiscardIfDirty(action);
    }

    /**
     * Handles the codes the base leaves. This method always returns false, even for codes acted on
     * here.
     */
    @Override
    public final boolean handleCommentMessage(Message msg) {
        if (super.handleCommentMessage(msg)) {
            return true;
        }

        switch (msg.what) {

            case 100000:
                int commentPosition = msg.arg1;
                scheduleRefresh();

                SocialVoter.vote(AppContainer.getInstance().getServiceManager().getCurrentService(),
                        commentsThread.articleId, commentPosition)
                        .u(a_2.a())
                        .d(new g_2(
                                new CallbackRouter(this, 8),
                                new CommentFunction(this, 2)));
                break;

            // reply to a comment
            case 100003:
                CommentsContext commentsContext = (CommentsContext) msg.obj;
                addCommentView.reply(commentsContext);
                showAddCommentView();
                break;

            // edit a comment
            case 100004:
                CommentsContext commentsContext2 = (CommentsContext) msg.obj;
                addCommentView.edit(commentsContext2);
                showAddCommentView();
                break;

            // After a post: restore the back control hidden for an empty thread, return to the
            // thread, redraw, and copy the new count to the article before notifying the listener.
            case 200001:
                dialogBackView.setVisibility(View.VISIBLE);
                showThread();
                commentsList.getAdapter().notifyDataSetChanged();
                article.commentsCount = commentsThread.commentsCount;
                listener.onCommentsUpdated(article);
                break;

            case 200002:
                postButton.setEnabled(true);
                break;

            case 200003:
                postButton.setEnabled(false);
                break;

            // the form was closed unsent
            case 200006:
                showThread();
                dialogBackView.setVisibility(View.VISIBLE);
                break;

           default:
                break;
        }
        return false;
    }

    @Override
    public final void setupAddCommentView() {
        addCommentView.handler = handler;
        addCommentView.commentsLoader = commentsRepository;
    }

    @Override
    public final void refreshComments() {
        commentsList.getAdapter().notifyDataSetChanged();

        listener.onCommentsUpdated(article);
        updateHeader();
    }

    @Override
    public final void displayComments() {
        addCommentView.setCommentsThread(commentsThread);
        if (commentsThread.size() == 0) {
            openAddComment();
            // With no comments the add page opens straight away, so the back control is hidden;
            // returning to the thread shows it again.
            if (viewFlipper.getDisplayedChild() > 0) {
                dialogBackView.setVisibility(View.GONE);
            }
        }
        updateHeader();
        commentsList.setVisibility(View.VISIBLE);
        commentsList.setAdapter(commentsAdapter);
        // scroll one past the selected comment's index, or to the top when it is not found
        if (selectedCommentId != null) {
            for (int i = 0; i < commentsThread.comments.size(); i++) {
                if (selectedCommentId.equals(commentsThread.comments.get(i).id)) {
                    // Adapter positions are one ahead of comment indices, matching the minus one
                    // in RawCommentsThreadView.updateCommentItem.
                    commentsList.p0(i + 1);
                    return;
                }
            }
        }
        commentsList.p0(0);
    }

    @Override
    public final void updateCommentItem(CommentsAdapter.VoteInfo param) {
        RecyclerView.Adapter adapter = commentsList.getAdapter();
        int position = param.position;
        // A missing adapter or a position outside the adapter's range is ignored.
        if (adapter != null && position >= 0 && adapter.getItemCount() > position) {
            adapter.notifyItemChanged(position);
        }
    }

    public interface CommentsThreadListener {
        void onLoginRequired();
        void onCommentsUpdated(Article article);
        void dismiss();
    }

    public void setListener(CommentsThreadListener listener) {
        this.listener = listener;
    }

    @Override
    public int getContentView() {
        return com.pacificmagazines.newidea.R.layout.article_comments_layout;
    }

    /**
     * When not logged in, only the listener is told and the page stays where it is.
     */
    public final void openAddComment() {
        if (!(AccountUtils.isLoggedIn(service))) {
            listener.onLoginRequired();
            return;
        }

        addCommentView.reply(null);
        showAddCommentView();
    }

    /**
     * After this, listener is null, so backRunnable and refreshComments must not run. Disposing
     * here stops late results from reaching a detached view.
     */
    @Override
    public final void onDetachedFromWindow() {
        listener = null;
        if (commentsAdapter != null) {
            commentsAdapter.listener = null;
        }

        disposables.d();
        super.onDetachedFromWindow();
    }

    /**
     * commentsAdapter must be non-null before a service is set.
     */
    @Override
    public void setService(Service service) {
        super.setService(service);
        commentsAdapter.service = service;
    }
}
