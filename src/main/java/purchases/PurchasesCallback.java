package purchases;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import billing.BillingManager;

/**
 * The store's answer to a purchases query: the owned purchases are added to the list the query
 * collects into, and the list goes to the waiting single. A store error ends the single with
 * that error (nothing counts as bought then).
 */
public final class PurchasesCallback implements PurchasesResponseListener {
    public final BillingManager manager;
    public final co.w_2 emitter;
    public final List products;

    public PurchasesCallback(BillingManager manager, co.w_2 emitter, List products) {
        this.manager = manager;
        this.emitter = emitter;
        this.products = products;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            emitter.tryOnError(new IllegalStateException("Purchases query failed: " + result.getDebugMessage()));
            return;
        }
        if (purchases != null) {
            products.addAll(purchases);
        }
        emitter.onSuccess(products);
    }
}
