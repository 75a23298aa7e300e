/*
 * Closes the popup and saves the pages picked in the page-set view with no article, so
 * saveToCollection takes its page-set path.
 */
package app.articlemenu;

import com.evsanor.pressreader.android.view.CreatePageSetContextView;

public final class CreatePageSetListener implements CreatePageSetContextView.Listener {
  public final ArticleMenuPopup popup;

  public CreatePageSetListener(ArticleMenuPopup popup) {
    this.popup = popup;
  }

  @Override
  public void onSaveToCollection(java.util.Set pages, articlecontext.ArticleContext context) {
    popup.dismiss();
    popup.saveToCollection(null, pages, context);
  }

}
