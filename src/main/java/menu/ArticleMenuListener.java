package menu;

import android.content.Intent;
import android.view.View;

import articlecontext.ArticleContext;
import articles.Article;
import model.CommentsContext;
import presenter.ArticlePresenter;

/**
 * The article context menu shown as an HTML page over the reader (PopupDialog), as the reading
 * views drive it. The native menu has its own interface (menuapi.ArticleMenuListener).
 */
public interface ArticleMenuListener {
    /** The menu for an article tapped in the text; x and y are screen coordinates. */
    void showContextMenuFromTap(Article item, ArticleContext context, int x, int y, int selectedTextSize);

    /** The menu without an article, e.g. for selected text. */
    void showContextMenuAt(int x, int y, int selectedTextSize, boolean canListen, boolean canEdit, boolean canShare);

    /** Tells the user the subscription does not cover the issue. */
    void showInvalidSubscription(String issueId);

    /** Opens the comment input for the article, starting from the comment's text. */
    void onCommentRequested(Article article, CommentsContext context);

    void setCallbacks(ArticlePresenter callbacks);

    void onPlaybackChanged(boolean manualStart);

    MenuOptions getActionsConfig();

    /** Sends the issue and the menu's actions to the page again. */
    void sendActionsConfig();

    void onViewAttached(View articleView);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    /** Closes the menu for good and frees what it holds. */
    void destroy();
}
