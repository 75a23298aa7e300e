package serialization;

import org.json.JSONException;
import org.json.JSONObject;

import articles.Article;

/**
 * The article as the popup page's TextViewAPI takes it (ShowContextMenu, ShowCommentInput): a
 * JSON object with the ids the page sends back in its commands ("artid", "issueid", "page") and
 * what its menus show.
 */
public final class ArticleSerializer {
    private ArticleSerializer() {
    }

    public static String serialize(Article article) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", article.getArticleId());
            if (article.content != null) {
                json.putOpt("issueId", article.content.issueId);
            }
            json.put("page", article.pageNumber);
            if (article.title != null) {
                json.putOpt("title", article.title.text);
            }
            json.putOpt("language", article.language);
            json.put("commentsAllowed", article.commentsAllowed ? 1 : 0);
            json.put("commentsCount", article.commentsCount);
            json.put("bookmarked", article.isBookmarked() ? 1 : 0);
        } catch (JSONException e) {
            // Only non-finite numbers fail, and none are put here.
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
