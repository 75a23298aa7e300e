package com.evsanor.pressreader.android.core.purchase;

/**
 * A bundle the server offers to buy with an issue (get-issues "internal-bundle-products"): its
 * bundle id, name and store product id.
 */
public class BundleProduct {
    public final int bundleId;
    public final String name;
    public final String productId;

    public BundleProduct(int bundleId, String name, String productId) {
        this.bundleId = bundleId;
        this.name = name;
        this.productId = productId;
    }
}
