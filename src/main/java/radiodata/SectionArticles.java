package radiodata;

import java.util.ArrayList;
import java.util.List;

/** A section of an issue with its articles, in reading order, as the radio plays them. */
public class SectionArticles {
    public final String title;
    public final List<ArticleItem> articles = new ArrayList<>();

    public SectionArticles(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "SectionArticles(title=" + title + ", articles=" + articles.size() + ')';
    }
}
