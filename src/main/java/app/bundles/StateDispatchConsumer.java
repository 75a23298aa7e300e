package app.bundles;

import app.auth2.LoadState;

/**
 * Kind 0: the app-wide subscription list changed (SubscriptionRepository); the bundle purchase
 * screen shows the new load state as its subscriptions.
 */
public final class StateDispatchConsumer implements fo.e_2<Object> {
    public final BundlePurchaseViewModel viewModel;
    public final int kind;

    public StateDispatchConsumer(BundlePurchaseViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object value) {
        viewModel.bundleSubscriptions.k((LoadState) value);
    }
}
