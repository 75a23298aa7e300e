/*
 * Holds one article and posts a new ArticleEvent carrying it to the shared EventBus each time it
 * is invoked, returning null.
 */
package app.articlemenu;

import events.ArticleEvent;
import bus.EventBus;
import articles.Article;

public final class ArticleEventPoster implements kotlin.jvm.functions.Function0 {
    public final Article article;

    public ArticleEventPoster(Article article) {
        this.article = article;
    }

    @Override
    public final Object invoke() {
        Article article = this.article;
        EventBus.INSTANCE.post(new ArticleEvent(article));
        return null;
    }
}
