package articles;

import java.io.Serializable;

/** A title, subtitle or byline of an article. */
public class ArticleTitle implements Serializable {
    public String text;

    public ArticleTitle(String text) {
        this.text = text;
    }

    public boolean isEmpty() {
        return text == null || text.isEmpty();
    }

    @Override
    public String toString() {
        return text;
    }
}
