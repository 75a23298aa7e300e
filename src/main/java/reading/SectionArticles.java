package reading;

import java.util.ArrayList;
import java.util.List;

/** The articles of one section of an issue, in page order. */
public final class SectionArticles {
    public final String name;
    public final List<ArticleItem> articles;

    public SectionArticles(String name, List<ArticleItem> articles) {
        this.name = name;
        this.articles = new ArrayList<>(articles);
    }
}
