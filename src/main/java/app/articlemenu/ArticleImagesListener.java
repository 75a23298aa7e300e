/*
 * Forwards each image that ArticleImages reports ready to the article details view's showImage,
 * with no filtering or queuing of its own.
 */
package app.articlemenu;

import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;
import com.evsanor.pressreader.android.reading.simple.ArticleImages;

import articles.ArticleImage;
import app.auth2.OrderHelper;

public final class ArticleImagesListener implements ArticleImages.Listener, OrderHelper.OrderObserver {
  public final ArticleDetailsView view;

  public ArticleImagesListener(ArticleDetailsView view) {
    this.view = view;
  }

  @Override
  public void onImageReady(ArticleImage image) {
    view.showImage(image);
  }

}
