/*
 * An RxJava Action that runs one of nine UI-side steps chosen by type, casting target to the
 * object that type expects. The steps cover refreshing a user, discovering a delivery-queue host,
 * releasing a latch, loading newspapers, resetting the render view, closing an edition's page
 * store, saving a dialog and running a search. Any other type reloads a content list.
 */
package app.dispatch2;

import com.evsanor.pressreader.android.NewspaperView;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.newspaperview.BaseRenderView;

import java.util.concurrent.CountDownLatch;

import io.reactivex.functions.Action;
import app.api.ApiRequest;
import app.api.HostResolver;
import app.component2.AppContainer;
import app.dialogs.CollectionEditDialog;
import app.download.Edition;
import hub.PublicationsHubViewModel;
import listeners.ElementListener;
import lists.ContentListViewModel;
import logging.Log2;
import search.SearchViewModel;
import services.ServicesViewModel;

public final class UiTask implements Action {
    public final Object target;
    public final int type;

    public UiTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() throws Exception {
        switch (type) {
            case 1:
                ServicesViewModel viewModel = (ServicesViewModel) target;
                // The state shows loading before the user update; an absent service skips the
                // update.
                viewModel.state.setLoading(true);

                Service service = viewModel.service;
                if (service != null) {
                    // A non-anonymous service passes true to update, and if the account still has
                    // no profile afterwards, a refresh follows.
                    viewModel.userManager.update(service, !service.anonymous);
                    if (viewModel.getAccount().getProfile() == null) {
                        viewModel.userManager.refresh();
                    }
                }
                return;
            case 4:
                HostResolver resolver = (HostResolver) target;
                // The URL path comes from the entry stored under servicePathKey in
                // ApiRequest.servicePaths.
                String url = String.format("https://%s/%s/DeliveryQueue.ashx", "dq.qa-host.example",
                        (String) ApiRequest.servicePaths.get(ApiRequest.servicePathKey));
                ApiRequest request = new ApiRequest("dq-discovery", false);
                // Discovery is sent without authentication, and the text of each host element goes
                // to an ElementListener bound to the resolver.
                request.authenticate = false;
                request.root.getChild("host").setEndTextElementListener(new ElementListener(resolver, 4));
                // Failures are only logged, so the action completes normally even when no host was
                // received.
                try {
                    request.execute(AppContainer.get().getServices().getCurrent(), url);
                } catch (Exception ex) {
                    Log2.error(ex);
                }
                return;
            case 2:
                ((CountDownLatch) target).countDown();
                return;
            case 5:
                ((PublicationsHubViewModel) target).loadNewspapers();
                return;
            case 0:
                NewspaperView view = (NewspaperView) target;
                BaseRenderView renderView = view.renderView;
                // A view without a render view is left alone; otherwise its display box is reset
                // and a redraw is requested through postInvalidate, which may be called from any
                // thread.
                if (renderView != null) {
                    renderView.getDisplayBox().reset();
                    view.renderView.postInvalidate();
                }
                return;
            case 3:
                Edition edition = (Edition) target;
                if (edition != null) {
                    edition.pageStore.close();
                }
                return;
            case 8:
                CollectionEditDialog dialog = (CollectionEditDialog) target;
                // The dialog saves before it is dismissed.
                dialog.save();
                dialog.dismiss();
                return;
            case 7:
                SearchViewModel searchViewModel = (SearchViewModel) target;
                String text = searchViewModel.buildFilter().query;
                // A null or empty query text skips the search.
                if (!(text == null || text.length() == 0)) {
                    searchViewModel.repository.search(text);
                }
                return;

            default:
                ((ContentListViewModel) target).reload();
                return;
        }

    }
}
