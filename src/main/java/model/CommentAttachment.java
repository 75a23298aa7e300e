package model;

import com.google.gson.JsonObject;

import java.io.Serializable;

/** An image attached to a comment. */
public class CommentAttachment implements Serializable {
    public String id;
    public String url;

    public CommentAttachment(String id, String url) {
        this.id = id;
        this.url = url;
    }

    /** An image just uploaded: the id from the upload's answer, the local image as its url. */
    public CommentAttachment(JsonObject uploaded, android.net.Uri localImage) {
        this(Comments.string(uploaded, "Id"), localImage != null ? localImage.toString() : null);
    }

    public static CommentAttachment fromJson(JsonObject json) {
        return new CommentAttachment(Comments.string(json, "Id"), Comments.string(json, "Url"));
    }
}
