package radiodata;

import articles.Article;

/** One article of the radio (read-aloud) queue and where it stands in its section. */
public class ArticleItem {
    public final Article article;
    public final int sectionIndex;
    public final int index;

    public ArticleItem(Article article, int sectionIndex, int index) {
        this.article = article;
        this.sectionIndex = sectionIndex;
        this.index = index;
    }

    @Override
    public String toString() {
        return "ArticleItem(article=" + (article != null ? article.getArticleId() : null) + ", section=" + sectionIndex
                + ", index=" + index + ')';
    }
}
