package model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One comment of an article's thread: its text and attachments, the author, whether it is the
 * user's own, replies (parentId) and its votes.
 */
public class CommentsContext implements Serializable {
    public String id;
    /** The key the sharing and reporting requests name the comment by. */
    public String commentKey;
    public String parentId;
    public String cid;
    public String text;
    public String author;
    public long authorId;
    public String avatarUrl;
    public String createdDate;
    public String status;
    public boolean mine;
    public boolean edited;
    /** The comment's vote count. */
    public int count;
    public int vote;
    public List<CommentAttachment> attachments = new ArrayList<>();

    public static CommentsContext fromJson(JsonObject json) {
        CommentsContext comment = new CommentsContext();
        comment.id = Comments.string(json, "Id");
        comment.commentKey = Comments.string(json, "Key");
        if (comment.commentKey == null) {
            comment.commentKey = comment.id;
        }
        comment.parentId = Comments.string(json, "ParentId");
        comment.cid = Comments.string(json, "Cid");
        comment.text = Comments.string(json, "Text");
        comment.author = Comments.string(json, "Author");
        String authorId = Comments.string(json, "AuthorId");
        if (authorId != null) {
            try {
                comment.authorId = Long.parseLong(authorId);
            } catch (NumberFormatException e) {
                comment.authorId = 0;
            }
        }
        comment.avatarUrl = Comments.string(json, "AvatarUrl");
        comment.createdDate = Comments.string(json, "CreatedDate");
        comment.status = Comments.string(json, "Status");
        comment.mine = Boolean.parseBoolean(Comments.string(json, "IsMine"));
        comment.edited = Boolean.parseBoolean(Comments.string(json, "IsEdited"));
        comment.count = Comments.integer(json, "VoteCount");
        comment.vote = Comments.integer(json, "MyVote");
        JsonElement attachments = Comments.member(json, "Attachments");
        if (attachments != null && attachments.isJsonArray()) {
            for (JsonElement item : attachments.getAsJsonArray()) {
                comment.attachments.add(CommentAttachment.fromJson(item.getAsJsonObject()));
            }
        }
        return comment;
    }
}
