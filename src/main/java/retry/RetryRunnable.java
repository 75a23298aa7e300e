package retry;

import articles.Article;

import popup.PopupDialog;

/**
 * Posted while the popup page is still loading (kind 2): asks again for the comment input of the
 * article with the same text.
 */
public final class RetryRunnable implements Runnable {
    public final PopupDialog popup;
    public final Article article;
    public final String commentText;
    public final int kind;

    public RetryRunnable(PopupDialog popup, Article article, String commentText, int kind) {
        this.popup = popup;
        this.article = article;
        this.commentText = commentText;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.popup.retryCommentInput(this.article, this.commentText);
    }
}
