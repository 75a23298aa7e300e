package app.articlemenu;

import java.util.Set;

import articlecontext.ArticleContext;
import articles.Article;

/**
 * Kind 0: a save to collection that waited for a login; after the login it runs again, and does
 * not ask for a login a second time.
 */
public final class Page implements Runnable {
    public final ArticleMenuPopup popup;
    public final Article article;
    public final Set<Integer> start;
    public final ArticleContext context;
    public final int kind;

    public Page(ArticleMenuPopup popup, Article article, Set<Integer> start, ArticleContext context, int kind) {
        this.popup = popup;
        this.article = article;
        this.start = start;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                popup.saveToCollection(article, start, context, Boolean.FALSE);
                break;
            default:
                throw new IllegalStateException("No action of kind " + kind);
        }
    }
}
