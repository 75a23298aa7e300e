package feed;

import com.evsanor.pressreader.android.core.Service;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import app.books.FeaturedBooksMapper;
import app.feed.ArticleModifier;
import articles.Article;
import blocks.ArticleBlock;

/**
 * A feed of articles each followed by its related stories. An article's JSON (with its
 * "relatedStories" array) becomes its card and a group of up to relatedLimit related cards.
 */
public class FeedSource {
    public final Service service;
    /** The articles read so far, in order (the related stories are not among them). */
    public final List<Article> articles = new ArrayList<>();
    /** Applied to each article read (e.g. the reading defaults); null leaves them. */
    public ArticleModifier articleModifier;
    private final FeaturedBooksMapper relatedMapper;

    public FeedSource(Service service, int relatedLimit) {
        this.service = service;
        this.relatedMapper = new FeaturedBooksMapper(this, relatedLimit);
    }

    /** The blocks of the article in the JSON: its card, then its related stories. */
    @SuppressWarnings("unchecked")
    public io.reactivex.Observable<List<ArticleBlock>> withRelatedStories(JsonElement articleJson) {
        return (io.reactivex.Observable<List<ArticleBlock>>) relatedMapper.apply(articleJson);
    }

    /** Forgets the articles read, so the feed is read again from its start. */
    public void reset() {
        articles.clear();
    }

    /** Reads one article of the feed and keeps it. */
    public Article readArticle(JsonElement json) {
        Article article = app.parsing.ArticleParser.parse(json);
        article.service = service;
        if (articleModifier != null) {
            articleModifier.apply(article);
        }
        articles.add(article);
        return article;
    }
}
