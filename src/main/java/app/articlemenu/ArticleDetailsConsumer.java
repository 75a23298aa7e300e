/*
 * Rx Consumer for ArticleDetailsView whose kind picks the handling: kind 0 takes a LoginEvent and
 * adopts its service, and any other kind takes an ArticleState, stores it as pendingState and
 * renders it.
 */
package app.articlemenu;

import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;

import articlestate.ArticleState;
import io.reactivex.functions.Consumer;
import events.LoginEvent;

public final class ArticleDetailsConsumer implements Consumer {
  public final ArticleDetailsView view;
  public final int kind;

  public ArticleDetailsConsumer(ArticleDetailsView view, int kind) {
    this.kind = kind;
    this.view = view;
  }

  @Override
  public void accept(Object value) {
    switch (kind) {
      default: view.pendingState = (ArticleState) value;
               view.renderContent();
               break;

      case 0: LoginEvent event = (LoginEvent) value;
              view.currentService = event.service;
              // Reapplies the current reader mode under the new service before the sign-in check;
              // reload and view update happen only when signed in.
              view.applyMode(view.readerState.mode);
              if (view.isLoggedIn()) {
                view.reloadArticle();
                view.updateViews();
              }
              break;
    }
  }
}
