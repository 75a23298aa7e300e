/*
 * Lets a caller ask whether an article may be opened; RadioViewModel implements it.
 */
package app.radio;

import radiodata.ArticleItem;

public interface ArticleAccessChecker {
    boolean canOpen(ArticleItem articleItem);
}
