package holder;

import articles.Article;

/**
 * What the related-stories chain carries from one step to the next: the article the stories
 * belong to and how many of its related stories are kept.
 */
public final class ResultHolder {
    public Article article;
    public int limit;
}
