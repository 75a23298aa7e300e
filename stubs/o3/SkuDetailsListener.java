// Stand-in for a readable alias of Play Billing's com.android.billingclient.api.ProductDetailsResponseListener
// (onSkuDetailsResponse = onProductDetailsResponse). The real callback hands the products on as o3.SkuInfo.
package o3;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

public interface SkuDetailsListener extends ProductDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult response, List list);

    @Override
    default void onProductDetailsResponse(BillingResult response, List<ProductDetails> list) {
        ArrayList<SkuInfo> products = new ArrayList<>();
        if (list != null) {
            for (ProductDetails details : list) {
                products.add(new SkuInfo(details));
            }
        }
        onSkuDetailsResponse(response, products);
    }
}
