// Stand-in for the R8 name of Play Billing's com.android.billingclient.api.ProductDetailsResponseListener
// (c = onProductDetailsResponse). The real callback hands the products on as o3.h_2 wrappers.
package o3;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

public interface i_2 extends ProductDetailsResponseListener {
    void c(BillingResult result, List list);

    @Override
    default void onProductDetailsResponse(BillingResult result, List<ProductDetails> list) {
        c(result, h_2.wrap(list));
    }
}
