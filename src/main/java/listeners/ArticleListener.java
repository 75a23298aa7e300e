package listeners;

import articles.Article;

/** Told when the reader taps an article preview. */
public interface ArticleListener {
    void onArticleClick(Article article);
}
