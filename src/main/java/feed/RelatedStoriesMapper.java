package feed;

import com.google.gson.JsonElement;

import java.util.concurrent.Callable;

import articles.Article;

/** Reads the article of the JSON (the one the related stories belong to) into the feed. */
public final class RelatedStoriesMapper implements Callable<Article> {
    public final FeedSource feedSource;
    public final JsonElement json;

    public RelatedStoriesMapper(FeedSource feedSource, JsonElement json) {
        this.feedSource = feedSource;
        this.json = json;
    }

    @Override
    public Article call() {
        return feedSource.readArticle(json);
    }
}
