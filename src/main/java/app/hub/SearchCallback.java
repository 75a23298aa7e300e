/*
 * Callback for one refresh of a PublicationViewModel, serving as both an updater listener and a
 * subscription delivery callback. Every outcome first clears the refreshing flag. On success it
 * marks the request silent unless failures are to be reported, reloads, and posts the message. On
 * failure it raises the offline or online refresh-failed flag, but only when notifyFailure is set.
 */
package app.hub;

import common.Refresh;
import sync.Updater;

public final class SearchCallback implements Updater.Listener, app.ixnotor.SubscriptionRepository.DeliveryCallback {
    public final PublicationViewModel viewModel;
    public final boolean notifyFailure;
    public final boolean offline;
    public final Refresh.Request request;

    public SearchCallback(PublicationViewModel publicationViewModel, boolean notifyFailure, boolean offline, Refresh.Request request) {
        this.viewModel = publicationViewModel;
        this.notifyFailure = notifyFailure;
        this.offline = offline;
        this.request = request;
    }

    @Override
    public final void onSuccess(String str) {
        this.viewModel.refreshing.l(Boolean.FALSE);
        // Silent is the inverse of notifyFailure: a refresh that reports failures is not silent.
        this.request.silent = !notifyFailure;
        this.viewModel.reload();
        // A null message is posted as an empty string, so observers always get a non-null value.
        this.viewModel.message.l(str == null ? "" : str);
    }

    /** The subscription change was delivered: as onSuccess with no message. */
    @Override
    public final void onSuccess() {
        onSuccess(null);
    }

    /** The subscription change failed: as onFailure. */
    @Override
    public final void onError(String message) {
        onFailure();
    }

    @Override
    public final void onFailure() {
        this.viewModel.refreshing.l(Boolean.FALSE);
        if (notifyFailure) {
            if (offline) {
                this.viewModel.offlineRefreshFailed.l(Boolean.TRUE);
            } else {
                this.viewModel.refreshFailed.l(Boolean.TRUE);
            }
        }
    }
}
