package feed;

import articles.Article;
import holder.ResultHolder;
import io.reactivex.functions.Function;

/** Puts the read article and the number of related stories to keep into the holder. */
public final class RelatedStoriesCallback implements Function<Article, ResultHolder> {
    public final FeedSource feedSource;
    public final int limit;
    public final ResultHolder holder;

    public RelatedStoriesCallback(FeedSource feedSource, int limit, ResultHolder holder) {
        this.feedSource = feedSource;
        this.limit = limit;
        this.holder = holder;
    }

    @Override
    public ResultHolder apply(Article article) {
        holder.article = article;
        holder.limit = limit;
        return holder;
    }
}
