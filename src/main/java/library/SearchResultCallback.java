/*
 * Answers a subscription change request for an issue detail model. Either way it ends the loading
 * state. On error it also restores the opposite of the requested subscribe value and publishes the
 * message.
 */
package library;

import app.ixnotor.SubscriptionRepository;

public final class SearchResultCallback implements SubscriptionRepository.DeliveryCallback {
    public final IssueDetailViewModel viewModel;
    public final boolean subscribed;

    public SearchResultCallback(IssueDetailViewModel issueDetailViewModel, boolean z) {
        this.viewModel = issueDetailViewModel;
        this.subscribed = z;
    }

    @Override
    public final void onError(String str) {
        this.viewModel.setLoading(false);
        // revert the requested state
        this.viewModel.getResult().subscribed = !this.subscribed;
        this.viewModel.notifySubscriptionChanged();
        // A null message is published as an empty string.
        this.viewModel.errorSubject.c(str == null ? "" : str);
    }

    @Override
    public final void onSuccess() {
        this.viewModel.setLoading(false);
    }
}
