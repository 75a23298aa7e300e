package presenter;

import articles.Article;

/** What the article context menu asks of the reading screen that opened it. */
public interface ArticlePresenter {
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
}
