/*
 * Rx Consumer whose constructor kind picks one of ten branches in accept, and each branch fixes
 * the types of both target and value, so a mismatch throws ClassCastException. The branches cover
 * failed article loads, login events for ArticleMenuPopup (kind 1, subscribed in its constructor),
 * collection cache updates and results, issue status, collection saves, log records, deep links,
 * order info and feature toggles. Any kind outside 0 to 8 is treated as a toggle.
 */
package app.articlemenu;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.JsonElement;
import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.exception.IssueBuyingRequiredException;
import com.evsanor.pressreader.android.deeplinking.DeepLinkItem;
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

import java.io.IOException;
import java.util.ArrayDeque;

import callbacks.ThreeArgCallback;
import collectionevents.CollectionResult;
import cache.CollectionsCache;
import collectionsave.CollectionsSaver;
import common.IssuesResult;
import common.OptionalValue;
import app.component2.AppContainer;
import app.dialogs.CollectionsDialog;
import io.reactivex.functions.Consumer;
import app.mirovik.MirovikInfo;
import app.reader.newspaper.IssueInfo;
import links.LinkLayout;
import logging.Logger;
import events.LoginEvent;
import navigation.ActivityTracker;
import homefeed2.NewspaperViewHolder;
import app.order.OrderViewModel;
import profiles.ProfileController;
import services.ServiceHolder;
import toggles.ToggleController;

public final class DispatchingConsumer implements Consumer {
  public final int kind;
  public final Object target;

  public DispatchingConsumer(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void accept(final Object value) throws IOException {
    switch (kind) {
      case 0: {
        // Kind 0: a failed article load ends the loading state and refreshes the views; a toast
        // shows the error message unless buying the issue is required.
        ArticleDetailsView view = (ArticleDetailsView) target;
        Throwable error = (Throwable) value;
        view.loading = false;
        view.updateViews();
        if (!(error instanceof IssueBuyingRequiredException)) {
          Toast.makeText(view.getContext(), error.getMessage(), Toast.LENGTH_LONG).show();
        }
        break;
      }

      case 1: {
        // Kind 1: popup.service must be non-null, since its id is compared below.
        final ArticleMenuPopup popup = (ArticleMenuPopup) target;
        final LoginEvent state = (LoginEvent) value;

        Service previousService = state.previousService;
        // The popup keeps the event's new service only when it was on the service the event
        // replaced; otherwise it takes the current one from ServiceHolder.
        if (previousService != null && previousService.id == popup.service.id) {
          popup.service = state.service;
        } else {
          popup.service = ServiceHolder.get();
        }

        // Run the actions that waited for the login; one that queues itself again waits for the next one.
        ArrayDeque pending = (ArrayDeque) popup.pendingActions.a.remove(LoginEvent.class);
        if (pending != null) {
          while (!pending.isEmpty()) {
            ((Runnable) pending.pop()).run();
          }
        }
        break;
      }

      case 2:
        ((CollectionsCache) target).update((JsonElement) value);
        break;

      case 3: {
        final CollectionsDialog dialog = (CollectionsDialog) target;
        CollectionResult result = (CollectionResult) value;
        // Kind 3: only status 4 is acted on; the dialog closes and, when a listener is set, its
        // three captured values (controller, service, profile id) report the new collection.
        if (result.status == 4) {
          dialog.dismiss();
          CollectionsDialog.Listener listener = dialog.listener;
          if (listener != null) {
            Collection collection = result.collection;
            ThreeArgCallback callback = (ThreeArgCallback) listener;
            ProfileController controller = (ProfileController) callback.first;
            Service service = (Service) callback.second;
            String profileId = (String) callback.third;
            controller.onCollectionCreated(service, profileId, collection);
          }
        }
        break;
      }

      case 4: {
        NewspaperViewHolder holder = (NewspaperViewHolder) target;
        IssuesResult issuesResult = (IssuesResult) value;
        IssueInfo issue = (IssueInfo) issuesResult.value;
        // Kind 4: a found issue's status is copied to both the holder and its issue before the
        // holder redraws; an empty result changes nothing.
        if (issue != null) {
          holder.status = holder.issue.status = issue.status;
          holder.update();
        }
        break;
      }

      case 5: {
        CollectionsSaver saver = (CollectionsSaver) target;
        JsonElement element = (JsonElement) value;
        // Kind 5: clears the saver's collectionId whatever JSON arrives.
        saver.collectionId = null;
        break;
      }

      case 6: {
        Context context = (Context) target;
        Logger.Logs logs = (Logger.Logs) value;
        // Kind 6: records the logs for the target context through Logger.instance.
        Logger.Channel logger = Logger.instance;
        logger.record(context, logs);
        break;
      }

      case 7: {
        LinkLayout.LinkHandler handler = (LinkLayout.LinkHandler) target;
        OptionalValue link = (OptionalValue) value;
        // Kind 7: an empty optional does nothing; a present deep link opens with the main and
        // details routers found from the context of the view the handler belongs to.
        if (link.value != null) {
          RouterFragment mainFragment = ActivityTracker.getMainRouter(handler.this$0.getContext());
          RouterFragment detailsFragment = ActivityTracker.getDetailsRouter(handler.this$0.getContext());
          AppContainer.get().navigator().openDeepLink(mainFragment, detailsFragment, (DeepLinkItem) link.value);
        }
        break;
      }

      case 8: {
        final OrderViewModel fragment = (OrderViewModel) target;
        final MirovikInfo mirovikInfo = (MirovikInfo) value;
        // Kind 8: stores the info on the target and refreshes it.
        fragment.mirovik.mirovikInfo = mirovikInfo;
        fragment.refresh();
        break;
      }

      default: {
        ToggleController controller = (ToggleController) target;
        Boolean enabled = (Boolean) value;
        // Disabling also deactivates the toggle and notifies its listener of the new state;
        // enabling only stores the flag.
        if (!(controller.enabled = enabled)) {
          controller.active = false;
          controller.listener.onChanged(controller.currentState());
        }
        break;
      }
    }
  }
}
