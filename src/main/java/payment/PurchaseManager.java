package payment;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import billing.BillingManager;

/**
 * Ends store purchases: once the server processed a purchase, the store is told (acknowledged),
 * or it refunds the purchase after a few days.
 */
public final class PurchaseManager {
    public final BillingManager billingManager;

    public PurchaseManager(BillingManager billingManager) {
        this.billingManager = billingManager;
    }

    public void complete(Purchase purchase, PaymentCompletionCallback callback) {
        if (purchase.isAcknowledged()) {
            callback.onCompleted(true);
            return;
        }
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        this.billingManager.billingClient.acknowledgePurchase(params,
                result -> callback.onCompleted(result.getResponseCode() == BillingClient.BillingResponseCode.OK));
    }

    /** The same for a subscription purchase: the store is told, then the subscription's callback. */
    public void complete(Purchase purchase, subscriptions.PurchaseCompletionCallback callback) {
        if (purchase.isAcknowledged()) {
            callback.onCompleted(true);
            return;
        }
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        this.billingManager.billingClient.acknowledgePurchase(params,
                result -> callback.onCompleted(result.getResponseCode() == BillingClient.BillingResponseCode.OK));
    }
}
