// Stand-in for a readable alias of Play Billing's com.android.billingclient.api.ProductDetails: the o3.h_2 wrapper
// with the product id also under its readable name.
package o3;

import com.android.billingclient.api.ProductDetails;

public final class SkuInfo extends h_2 {
    public final String productId;

    public SkuInfo(ProductDetails details) {
        super(details);
        this.productId = details.getProductId();
    }
}
