package articles;

import java.io.Serializable;

/** An image of an article: its server id or url, size and caption. */
public class ArticleImage implements Serializable {
    public String id;
    public String url;
    public int width;
    public int height;
    public String caption;
    public String credit;
    /** Names the image within its article; matches the same image across translations. */
    public String key;

    public ArticleImage(String id, String url, int width, int height) {
        this.id = id;
        this.url = url;
        this.width = width;
        this.height = height;
    }

    /** A copy of another image. */
    public ArticleImage(ArticleImage other) {
        this(other.id, other.url, other.width, other.height);
        this.caption = other.caption;
        this.credit = other.credit;
        this.key = other.key;
    }

    /** Takes the translated texts (caption and credit) of the same image. */
    public void applyTranslation(ArticleImage translated) {
        this.caption = translated.caption;
        this.credit = translated.credit;
    }
}
