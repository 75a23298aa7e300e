/*
 * Shows a comment thread inline as a plain LinearLayout instead of a scrolling list: the adapter
 * creates each row's holder, and rows are added as child views. Reply and edit taps are passed to
 * the listener. Backing out of the first page, or message 200001, hides the host's comments panel
 * and updates its comments. Several paths cast the listener to NativeCommentsListener, so it must
 * be one. List rebuilding is kept in a second disposables container, and releaseResources disposes
 * both containers and clears the avatar image.
 */
package com.evsanor.pressreader.android.reading.nativeflow.comments;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.p_2;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.analytics.customprofiles.TaskDispatcher;
import com.evsanor.pressreader.android.reading.nativeflow.NativeCommentsListener;
import com.evsanor.pressreader.android.view.AvatarView;
import com.pacificmagazines.newidea.R;

import eo.a_2;

import model.CommentsContext;
import model.CommentsThread;

import app.autotranslate.ErrorConsumer;

import adapters.CommentsAdapter;

import images.ImageLoader;

public class RawCommentsThreadView extends BaseCommentsThreadView {

    public static final int DEFAULT_ID3 = 0;

    /**
     * Holds only the list-rebuild subscriptions from loadCommentsList, apart from the base's
     * disposables.
     */
    public a_2 disposables2 = new a_2();
    public RawCommentsListener listener;
    public TextView rawCommentsTitle;
    public LinearLayout commentsList;
    public AvatarView avatarView;
    /**
     * The service given to the constructor; comment rows are bound with it rather than with the
     * base's service field.
     */
    public final Service service2;

    public RawCommentsThreadView(Context context, AttributeSet attrs,
                                 RawCommentsListener listener,
                                 Service service) {
        super(context, attrs);
        this.listener = listener;
        rawCommentsTitle = (TextView) findViewById(R.id.raw_comments_title);
        commentsList = (LinearLayout) findViewById(R.id.comments_list);
        avatarView = (AvatarView) findViewById(R.id.avatar);
        this.service2 = service;
        // A null service leaves the avatar unset. Otherwise the display name is used, falling back
        // to the user name when the display name is empty.
        if (service != null) {
            String userDisplayName = TextUtils.isEmpty(service.displayName) ? service.userName : service.displayName;
            avatarView.setAvatar(userDisplayName, service.avatarUrl);
        }
        findViewById(R.id.write_comment).setOnClickListener(new com.braze.ui.inappmessage.b_2(this, 21));
    }

    /**
     * Goes back to the thread page when a later flipper child is shown. On the first page it hides
     * the host's panel and refreshes its comments instead.
     */
    public Runnable backRunnable = new Runnable() {
        @Override
        public final void run() {
            if (viewFlipper.getDisplayedChild() > 0) {
                showThread();
            } else {
                NativeCommentsListener view = (NativeCommentsListener) listener;
                view.host.commentsPanel.hide();
                view.host.updateComments();
            }
        }
    };

    @Override
    public final boolean handleCommentMessage(Message msg) {
        // Base cases come first; only messages the base left unhandled reach the switch below,
        // which always ends by returning false.
        if (super.handleCommentMessage(msg)) {
            return true;
        }

        switch (msg.what) {
            // reply to a comment
            case 100003:
                // Instead of opening an inline form, the comment and the message code are
                // forwarded to the listener.
                CommentsContext commentsContext = (CommentsContext) msg.obj;
                ((NativeCommentsListener)listener).onCommentAction(commentsContext, 100003);
                break;

            // edit a comment
            case 100004:
                CommentsContext commentsContext2 = (CommentsContext) msg.obj;
                ((NativeCommentsListener)listener).onCommentAction(commentsContext2, 100004);
                break;

            // Shows the comments block, rebuilds the rows, copies the thread's count onto the
            // article, then hides the host panel and updates it.
            case 200001:
                LinearLayout rawCommentsView = (LinearLayout) findViewById(R.id.comments_view);
                rawCommentsView.setVisibility(View.VISIBLE);

                loadCommentsList();

                article.commentsCount = commentsThread.commentsCount;
                NativeCommentsListener view = (NativeCommentsListener) listener;
                view.host.commentsPanel.hide();
                view.host.updateComments();
                break;

            case 200002:
                postButton.setEnabled(true);
                break;

            case 200003:
                postButton.setEnabled(false);
                break;

            default:
                break;
        }

        return false;
    }

    @Override
    public final void updateCommentItem(CommentsAdapter.VoteInfo param) {
        // The vote's position is one more than the row's child index, so position 3 replaces child
        // 2. A new holder is created and bound, then swapped in at the same index in place of the
        // old row.
        int commentPosition = param.position - 1;
        CommentsAdapter.CommentViewHolder holder =
                (CommentsAdapter.CommentViewHolder) commentsAdapter.onCreateViewHolder(commentsList, 0);
        bindCommentItem(commentPosition, holder);
        commentsList.removeViewAt(commentPosition);
        commentsList.addView(holder.itemView, commentPosition);
    }

    @Override
    public final void setupAddCommentView() { }

    @Override
    public final void refreshComments() {
        loadCommentsList();
        NativeCommentsListener view = (NativeCommentsListener) listener;
        view.host.updateComments();
    }

    @Override
    public final void displayComments() {
        LinearLayout rawCommentsView = (LinearLayout) findViewById(R.id.comments_view);
        rawCommentsView.setVisibility(View.VISIBLE);
        loadCommentsList();
    }

    /**
     * A position past the end of the thread's comments binds nothing and leaves the holder as
     * created.
     */
    public final void bindCommentItem(int commentPosition, CommentsAdapter.BaseViewHolder holder) {
        CommentsThread commentsThread = this.commentsThread;
        CommentsContext comment;
        if (commentPosition < commentsThread.comments.size()) {
            comment = commentsThread.comments.get(commentPosition);
        } else {
            comment = null;
        }

        if (comment != null) {
            holder.bind(commentPosition, comment, handler, service2);
        }
    }

    /**
     * Detaches the adapter's listener, ends both subscription containers and clears the avatar
     * image.
     */
    public final void releaseResources() {
        if (commentsAdapter != null) {
            commentsAdapter.listener = null;
        }
        disposables.d();
        disposables2.d();
        ImageLoader.clear(getContext(), avatarView);
    }

    public final void loadCommentsList() {
        int numberOfComents = commentsThread.commentsCount;
        TextView titleView = this.rawCommentsTitle;
        // The title hides when there are no comments; for example, count 0 gives GONE and count 5
        // shows it with the formatted count.
        int visibility = numberOfComents > 0 ? View.VISIBLE : View.GONE;
        titleView.setVisibility(visibility);

        String text = getResources().getString(R.string.article_comments, numberOfComents);
        titleView.setText(text);
        // Old rows are removed before the rebuild is subscribed, so the list stays empty until the
        // new rows are delivered. Rebuild errors go to ErrorConsumer.SHOW_ERROR.
        commentsList.removeAllViews();

        disposables2.c(p_2.g(new com.braze.a_2(this, 14))
                .s(yo.a_2.b)
                .n(do_.a_2.a())
                .p(new TaskDispatcher(this, 7), ErrorConsumer.SHOW_ERROR));
    }

    public interface RawCommentsListener {
    }

    @Override
    public int getContentView() {
        return R.layout.article_comments_layout_raw;
    }
}
