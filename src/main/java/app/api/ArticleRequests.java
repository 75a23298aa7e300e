package app.api;

import com.google.gson.JsonElement;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.analytics.customprofiles.ArticleJsonMapper;
import com.evsanor.pressreader.android.core.net.ApiRequest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import articles.Article;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

/**
 * Static helpers that build article API requests for a given service.
 */
public final class ArticleRequests {
    public static ArrayList<ArticleKey> pendingArticles = new ArrayList<>();


    public static final class ArticleKey {
        public final String articleId;
        public final Article articleMeta;

        public ArticleKey(String articleId, Article articleMeta) {
            this.articleId = articleId;
            this.articleMeta = articleMeta;
        }

        /**
         * Equal only when both articleId values and both metadata ids match. A null articleId on
         * the other key, or a null articleMeta on either key, throws NullPointerException.
         */
        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || ArticleKey.class != o.getClass()) return false;

            ArticleKey other = (ArticleKey) o;
            if (!other.articleId.equals(articleId)) return false;
            if (!other.articleMeta.getId().equals(articleMeta.id)) return false;

            return true;
        }
    }

    /** The article; with a language (non-null), its copy translated into that language. */
    public static Single<Article> fetchArticle(Service service, String articleId, String language) {
        ApiRequest request = new ApiRequest(service, "v1/articles/" + articleId);
        if (language != null) {
            request.addQueryParam("language", language);
        }
        request.addQueryParam("confirm", "true");
        // Sent as the decimal text 2147483647, with every bit below the sign bit set.
        request.addQueryParam("articleFields", Integer.toString(Integer.MAX_VALUE));

        // The raw response is moved to the computation scheduler before the JSON is mapped to an
        // Article.
        Single response = request.get().observeOn(Schedulers.computation());
        return new SingleMap<>(response, ArticleJsonMapper.INSTANCE);
    }

    public static Single<JsonElement> fetchItems(Service service, Collection<String> articleIds,
                                                       String viewType, Map<String, String> optionalParams) {
        // Every id gets a trailing comma, so ["a", "b"] becomes "a,b,". An empty collection sends
        // an empty value.
        StringBuilder sb = new StringBuilder();
        for(String articleId : articleIds) {
            sb.append(articleId).append(",");
        }

        ApiRequest request = new ApiRequest(service, "articles/GetItems");
        request.addQueryParam("articles", sb.toString());
        request.addQueryParam("pages", "");
        request.addQueryParam("options", "1");
        request.addQueryParam("comment", "LatestByAll");
        request.addQueryParam("viewType", viewType);

        // Optional parameters are added after the fixed ones. A null map adds none.
        if (optionalParams != null) {
            for (String key : optionalParams.keySet()) {
                request.addQueryParam(key, optionalParams.get(key));
            }
        }

        return request.get();
    }
}
