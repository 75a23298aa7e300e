package app.mapping;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import app.catalog2.ArticleSearchViewModel;
import app.parsing.ArticleParser;
import blocks.ArticleBlock;
import blocks.ArticleCardBlock;

/**
 * Maps a search answer to the rows the search lists show; kind says which answer.
 * kind 5: the articles of a page of an article search ({"Articles": [...]}) become article cards,
 * in the order the server sent them; the owner's page index moves on to the next page.
 */
public final class ArticlesMapper implements io.reactivex.functions.Function<Object, List<ArticleBlock>> {
    public final ArticleSearchViewModel owner;
    public final int kind;
    /** The service the search asks (SearchRepository.searchArticles reads the current one as the mapper is made). */
    public final com.evsanor.pressreader.android.core.Service service = services.ServiceHolder.current();

    public ArticlesMapper(ArticleSearchViewModel owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public List<ArticleBlock> apply(Object answer) {
        switch (kind) {
            case 5: {
                List<ArticleBlock> cards = new ArrayList<>();
                JsonObject json = ((JsonElement) answer).getAsJsonObject();
                JsonElement articles = json.has("Articles") ? json.get("Articles") : json.get("articles");
                if (articles != null && articles.isJsonArray()) {
                    for (JsonElement article : articles.getAsJsonArray()) {
                        articles.Article found = ArticleParser.parse(article);
                        // read from the service the search asked, as a feed's from the feed's
                        found.service = service;
                        cards.add(new ArticleCardBlock(found));
                    }
                }
                owner.pageIndex++;
                return cards;
            }
            default:
                throw new IllegalStateException("ArticlesMapper: unknown kind " + kind);
        }
    }
}
