package articles;

import java.io.Serializable;

/** An image of an article: its server id or url, size and caption. */
public class ArticleImage implements Serializable {
    public String id;
    public String url;
    public int width;
    public int height;
    public String caption;

    public ArticleImage(String id, String url, int width, int height) {
        this.id = id;
        this.url = url;
        this.width = width;
        this.height = height;
    }
}
