package articlestate;

import java.util.List;

import articles.Article;

/**
 * What an article details view renders: the article and the paragraphs of its body, ready to be
 * shown.
 */
public final class ArticleState {
    public final Article article;
    public final List<String> paragraphs;

    public ArticleState(Article article, List<String> paragraphs) {
        this.article = article;
        this.paragraphs = paragraphs;
    }
}
