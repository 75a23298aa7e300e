package callbacks;

import app.articlemenu.ArticleMenuPopup;
import articles.Article;
import menu.MenuItem2;

/** Kind 7: the "comments" entry of the article menu. */
public final class ArticleCallbacks implements MenuItem2.Listener {
    public final ArticleMenuPopup popup;
    public final Article article;
    public final int kind;

    public ArticleCallbacks(ArticleMenuPopup popup, Article article, int kind) {
        this.popup = popup;
        this.article = article;
        this.kind = kind;
    }

    @Override
    public void onItemClick(int position) {
        switch (kind) {
            case 7:
                // The comments open inside the same popup, once its menu is closed.
                popup.dismiss();
                popup.showComments(article, null);
                break;
            default:
                throw new IllegalStateException("No menu action of kind " + kind);
        }
    }
}
