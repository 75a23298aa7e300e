package articles;

import java.io.Serializable;

/** The issue section an article appears in. */
public class ArticleSection implements Serializable {
    public String title;

    public ArticleSection(String title) {
        this.title = title;
    }
}
