package billing;

import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import kotlin.jvm.functions.Function0;

/**
 * Acknowledges the store purchases the app has granted, so that the store does not refund them.
 * acknowledgedState is true while an acknowledgement is under way; the result callback
 * (com.braze.ui.inappmessage.a_2.onAcknowledgeResult) sets it back to false and runs the callback
 * once the store answered OK, and acknowledges again otherwise.
 */
public final class PurchaseHandler {
    public final BillingManager billingManager;
    public final MutableLiveData<Boolean> acknowledgedState = new MutableLiveData<>(Boolean.FALSE);

    public PurchaseHandler(BillingManager billingManager) {
        this.billingManager = billingManager;
    }

    public final void acknowledge(Purchase purchase, Function0 callback) {
        // A purchase the store already has acknowledged needs no second call.
        if (purchase.isAcknowledged()) {
            callback.invoke();
            return;
        }
        acknowledgedState.setValue(Boolean.TRUE);
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        final com.braze.ui.inappmessage.a_2 result = new com.braze.ui.inappmessage.a_2(purchase, this, callback);
        billingManager.billingClient.acknowledgePurchase(params, new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                result.onAcknowledgeResult(billingResult);
            }
        });
    }
}
