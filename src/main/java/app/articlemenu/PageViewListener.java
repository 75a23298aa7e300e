package app.articlemenu;

import articles.Article;
import menu.MenuItem2;

/** Kind 0: the "page view" entry of the article menu. */
public final class PageViewListener implements MenuItem2.Listener {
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
        switch (kind) {
            case 0:
                popup.dismiss();
                if (popup.presenter != null) {
                    popup.presenter.openPageView(article);
                }
                break;
            default:
                throw new IllegalStateException("No menu action of kind " + kind);
        }
    }
}
