package repository;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import articles.Article;
import model.CommentAttachment;
import model.CommentsContext;
import model.CommentsThread;

/**
 * The comments of articles: loads an article's thread from the service, posts, edits and
 * deletes comments, and keeps the text of a comment being written per article until it is sent.
 */
public class CommentsRepository {
    /** Unsent comment text by article id. */
    public final Map<String, String> drafts = new HashMap<>();

    /** The thread of the article ("articlecomments/GetPosts"). */
    public co.v_2<CommentsThread> getComments(final Service service, Article article) {
        final String articleId = article.getArticleId();
        final String issueId = article.content != null ? article.content.issueId : null;
        ApiRequest request = new ApiRequest(service, "articlecomments/GetPosts");
        request.addQueryParam("articleId", articleId);
        request.addQueryParam("issueId", issueId);
        return co.v_2.of(request.get().map(json -> CommentsThread.fromJson(json, articleId, issueId, service)));
    }

    public co.v_2<CommentsThread> loadComments(Service service, Article article) {
        return getComments(service, article);
    }

    /**
     * Posts a new comment, a reply (parent set) or an edit (edited set) and gives the thread as
     * it is afterwards.
     */
    public co.v_2<CommentsThread> postComment(final Service service, final CommentsThread thread, String text,
                                              CommentsContext parent, CommentsContext edited,
                                              List<CommentAttachment> attachments) {
        JsonObject body = new JsonObject();
        body.addProperty("articleId", thread.articleId);
        body.addProperty("issueId", thread.issueId);
        body.addProperty("text", text);
        if (parent != null) {
            body.addProperty("parentId", parent.id);
        }
        if (edited != null) {
            body.addProperty("postId", edited.id);
        }
        JsonArray ids = new JsonArray();
        for (CommentAttachment attachment : attachments) {
            ids.add(attachment.id);
        }
        body.add("attachments", ids);
        ApiRequest request = new ApiRequest(service, edited != null ? "articlecomments/EditPost" : "articlecomments/AddPost");
        request.setBody(body);
        request.requireAuth = true;
        return co.v_2.of(request.post().map(json -> {
            drafts.remove(thread.articleId);
            return CommentsThread.fromJson(json, thread.articleId, thread.issueId, service);
        }));
    }

    public co.v_2<JsonElement> deleteComment(Service service, CommentsThread thread, CommentsContext comment) {
        ApiRequest request = new ApiRequest(service, "articlecomments/DeletePost");
        request.addQueryParam("issueId", thread.issueId);
        request.addQueryParam("postId", comment.id);
        request.requireAuth = true;
        return request.post();
    }

    public void saveDraft(String articleId, String text) {
        if (text == null || text.isEmpty()) {
            drafts.remove(articleId);
        } else {
            drafts.put(articleId, text);
        }
    }

    public String getDraft(String articleId) {
        return drafts.get(articleId);
    }
}
