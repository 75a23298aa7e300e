/*
 * Mutable holder of three ArticlePresenter fields and an AppComponent, all public and initially
 * null.
 */
package app.component2;

import articles.ArticlePresenter;

public final class ProviderHolder {
    public ArticlePresenter syncController;
    public ArticlePresenter sessionController;
    public ArticlePresenter loginController;
    public AppComponent component;
}
