package subscriptions;

import com.android.billingclient.api.Purchase;

/** Told when the store confirmed (acknowledged) a subscription purchase the server processed. */
public final class PurchaseCompletionCallback {
    public final SubscriptionViewModel viewModel;
    public final Purchase purchase;

    public PurchaseCompletionCallback(SubscriptionViewModel viewModel, Purchase purchase) {
        this.viewModel = viewModel;
        this.purchase = purchase;
    }

    public void onCompleted(boolean acknowledged) {
        if (!acknowledged) {
            ju.a_2.a.a("Subscription purchase " + this.purchase.getOrderId()
                    + " not acknowledged by the store; it is retried with the next purchase query");
        }
    }
}
