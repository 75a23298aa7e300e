package model;

import com.evsanor.pressreader.android.core.Service;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The comments of one article, as the server gives them, and the service they come from; the
 * colours (ThemeColors) are the ones the thread's list is drawn in.
 */
public class CommentsThread extends app.comments.theme.ThemeColors {
    public String articleId;
    public String issueId;
    public int commentsCount;
    public Service service;
    public List<CommentsContext> comments = new ArrayList<>();

    public CommentsThread(String articleId, String issueId, Service service) {
        this.articleId = articleId;
        this.issueId = issueId;
        this.service = service;
    }

    public int size() {
        return comments.size();
    }

    /** Reads {"Count": n, "Posts": [comment, ...]}; Count defaults to the number of posts. */
    public static CommentsThread fromJson(JsonElement element, String articleId, String issueId, Service service) {
        CommentsThread thread = new CommentsThread(articleId, issueId, service);
        if (element != null && element.isJsonObject()) {
            JsonObject json = element.getAsJsonObject();
            JsonElement posts = Comments.member(json, "Posts");
            if (posts == null) {
                posts = Comments.member(json, "Items");
            }
            if (posts != null && posts.isJsonArray()) {
                for (JsonElement item : posts.getAsJsonArray()) {
                    thread.comments.add(CommentsContext.fromJson(item.getAsJsonObject()));
                }
            }
            JsonElement count = Comments.member(json, "Count");
            thread.commentsCount = count != null ? count.getAsInt() : thread.comments.size();
        } else if (element != null && element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                thread.comments.add(CommentsContext.fromJson(item.getAsJsonObject()));
            }
            thread.commentsCount = thread.comments.size();
        }
        return thread;
    }
}
