/*
 * Single-method hook that changes an article in place; both feed factories attach one to the
 * providers they build.
 */
package app.feed;

import articles.Article;

public interface ArticleModifier {
    void apply(Article article);

}
