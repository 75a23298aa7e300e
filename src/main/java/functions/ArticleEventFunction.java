package functions;

import articles.Article;
import events.ArticleEvent;

/** Filters of article events on the bus, by kind. */
public final class ArticleEventFunction implements fo.j_2<ArticleEvent> {
    public final Article article;
    public final int kind;

    public ArticleEventFunction(Article article, int kind) {
        this.article = article;
        this.kind = kind;
    }

    @Override
    public boolean i(ArticleEvent event) {
        if (kind != 19) {
            throw new IllegalStateException("No article event filter of kind " + kind);
        }
        // Only events about the same article (by id) pass.
        return event.article != null && article.id != null && article.id.equals(event.article.id);
    }
}
