package menuapi;

import android.content.Intent;
import android.view.View;

import articlecontext.ArticleContext;
import articles.Article;
import menu.MenuOptions;
import model.CommentsContext;
import presenter.ArticlePresenter;

/** The article context menu as the reading views drive it (ArticleMenuPopup). */
public interface ArticleMenuListener {
    /** The menu without an article, e.g. for a page; x and y are screen coordinates. */
    void showMenuAt(int x, int y, int location, boolean showSettings, boolean showShare, boolean allowCollections);

    /** The view the menu opens at instead of x and y. */
    void setAnchorView(View view);

    void showArticleMenu(Article article, ArticleContext context, int x, int y, int location);

    void showTranslateMenu(boolean shareTranslation);

    /** The comments of the article, opened at the given comment when there is one. */
    void showComments(Article article, CommentsContext comment);

    void clearPresenter();

    void setPresenter(ArticlePresenter presenter);

    void onHidden();

    void showSmartPopup(String htmlData);

    MenuOptions getMenuOptions();

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
