package com.evsanor.pressreader.android.reading.nativeflow;

import com.evsanor.pressreader.android.reading.nativeflow.comments.RawCommentsThreadView;

import articles.Article;
import model.CommentsContext;

/**
 * The listener of the inline comments under one article: it knows the article (its comments open
 * from the write button when the user is signed in) and takes requests to write a comment.
 */
public abstract class CommentsListener implements RawCommentsThreadView.RawCommentsListener {
    public final Article article;

    protected CommentsListener(Article article) {
        this.article = article;
    }

    /** Opens the comment panel: a reply to or edit of comment, or (null, 0) a new comment. */
    public abstract void requestComment(CommentsContext comment, int action);
}
