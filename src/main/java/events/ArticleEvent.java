package events;

import articles.Article;

/**
 * Posted on the event bus when an article changed (bookmark, votes, collections), so every open
 * view of it can update.
 */
public final class ArticleEvent {
    public final Article article;

    public ArticleEvent(Article article) {
        this.article = article;
    }
}
