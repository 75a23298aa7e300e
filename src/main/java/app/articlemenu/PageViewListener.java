package app.articlemenu;

import articles.Article;
import menu.MenuItem2;

/**
 * The entries of the article menu by kind: 0 page view, 5 text view, 8 translate, 6 listen, 10 copy
 * (ArticleMenuPopup names the others ArticleHandlers, ArticleListeners, ArticleActions, ArticleClicks).
 */
public class PageViewListener implements MenuItem2.Listener {
    public final ArticleMenuPopup popup;
    public final Article article;
    public final int kind;

    public PageViewListener(ArticleMenuPopup popup, Article article, int kind) {
        this.popup = popup;
        this.article = article;
        this.kind = kind;
    }

    @Override
    public void onItemClick(int position) {
        popup.dismiss();
        if (popup.presenter == null) {
            return;
        }
        switch (kind) {
            case 0:
                popup.presenter.openPageView(article);
                break;
            case 5:
                popup.presenter.openTextView(article);
                break;
            case 6:
                popup.presenter.listen(article);
                break;
            case 8:
                popup.presenter.translate(article);
                break;
            case 10:
                popup.presenter.copyArticle(article);
                break;
            default:
                throw new IllegalStateException("No menu action of kind " + kind);
        }
    }
}
