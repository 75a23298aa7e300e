package billing;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

/**
 * Acknowledges completed store purchases, so the store does not refund them. A purchase still
 * pending is left alone; an acknowledged one is sent again only when forced.
 */
public final class PurchaseProcessor {
    public final BillingManager billingManager;

    public PurchaseProcessor(BillingManager billingManager) {
        this.billingManager = billingManager;
    }

    public void process(Purchase purchase, boolean force) {
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }
        if (purchase.isAcknowledged() && !force) {
            return;
        }
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        billingManager.billingClient.acknowledgePurchase(params, result -> {
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                Log.w("PurchaseProcessor", "acknowledge failed: " + result.getDebugMessage());
            }
        });
    }
}
