package articleactions;

/** Hears the action button of an article screen, with the article shown. */
public interface ArticleActionListener {
    void onArticleAction(Object article);
}
