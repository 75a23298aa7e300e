package app.articlemenu;

import com.google.gson.JsonElement;

import articles.Article;
import bus.EventBus;
import events.ArticleEvent;
import io.reactivex.functions.Consumer;

/** The article was bookmarked on the service: it is marked so and its open views update. */
public final class RelatedArticlesCallback implements Consumer<JsonElement> {
    public final Article article;

    public RelatedArticlesCallback(Article article) {
        this.article = article;
    }

    @Override
    public void accept(JsonElement answer) {
        article.bookmarked = true;
        EventBus.instance.post(new ArticleEvent(article));
    }
}
