package presenter;

import articles.Article;

/**
 * What the article context menus (the native ArticleMenuPopup and the HTML PopupDialog) ask of the
 * reading screen that opened them. The popup's callbacks ("presenters.ArticlePresenter" in some
 * files) are this same interface.
 */
public interface ArticlePresenter {
    /** Shows the article (the menu's article entry). */
    void showArticle(Article article);

    /** Shows the comments of the article at the given position of the screen's list. */
    void openComments(String articleId, int position);

    /** Opens the reading settings. */
    void openSettings();

    /** Shows the printed page the article is on. */
    void openPageView(Article article);

    /** Shows the article as text. */
    void openTextView(Article article);

    /** Offers the languages the article can be translated into. */
    void translate(Article article);

    /** Reads the article aloud. */
    void listen(Article article);

    /** Copies the article's text. */
    void copyArticle(Article article);

    /** Shows the text size control. */
    void showFontSize();

    /** The HTML popup was closed. */
    void onPopupDismissed();

    /** The popup page changed the user's collections (page sets); the screen reloads them. */
    void onPageSetUpdated();

    /** Results the popup page returned for an action ("startSearch", "showUserProfileView", ...) as JSON. */
    void onResults(String action, String jsonParams);

    /** The popup page bookmarked the article with this id. */
    void onArticleBookmarked(String articleId);
}
