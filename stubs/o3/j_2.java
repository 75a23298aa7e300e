// Stand-in for the R8 name of Play Billing's com.android.billingclient.api.PurchasesResponseListener
// (b = onQueryPurchasesResponse).
package o3;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

public interface j_2 extends PurchasesResponseListener {
    void b(BillingResult result, List list);

    @Override
    default void onQueryPurchasesResponse(BillingResult result, List<Purchase> list) {
        b(result, list);
    }
}
