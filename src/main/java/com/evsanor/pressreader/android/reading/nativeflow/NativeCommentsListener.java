package com.evsanor.pressreader.android.reading.nativeflow;

import android.view.View;

import com.evsanor.pressreader.android.reading.nativeflow.comments.RawCommentsThreadView;

import model.CommentsContext;

/**
 * Connects the inline comments under an article (RawCommentsThreadView) to the view that holds
 * them: replies and edits go to the host, which opens its comment panel; after a post the panel is
 * hidden and the host shows the new comments.
 */
public final class NativeCommentsListener extends CommentsListener {
    public final Host host;

    public NativeCommentsListener(articles.Article article, Host host) {
        super(article);
        this.host = host;
    }

    /** A new comment (null, 0), a reply or an edit: the host opens its comment panel for it. */
    @Override
    public void requestComment(CommentsContext comment, int action) {
        host.onCommentAction(comment, action);
    }

    /** A reply to (100003) or an edit of (100004) the comment. */
    public void onCommentAction(CommentsContext comment, int action) {
        host.onCommentAction(comment, action);
    }

    /** The view holding the inline comments, and the panel where a comment is written. */
    public abstract static class Host {
        public final Panel commentsPanel;

        protected Host(View commentsPanel) {
            this.commentsPanel = new Panel(commentsPanel);
        }

        /** The comments changed: the host reloads what it shows of them (count, list). */
        public abstract void updateComments();

        /** Opens the panel to reply to or edit the comment. */
        public abstract void onCommentAction(CommentsContext comment, int action);
    }

    /** The panel where a comment is written. */
    public static final class Panel {
        public final View view;

        public Panel(View view) {
            this.view = view;
        }

        public void show() {
            view.setVisibility(View.VISIBLE);
        }

        public void hide() {
            view.setVisibility(View.GONE);
        }
    }
}
