package com.evsanor.pressreader.android.iap;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * An in-app product the server offers for a title (get-issues answer): its store sku, kind
 * (subscription, non-consumable, renewable), the back issues it covers and the bundle it unlocks.
 */
public class IapProduct {
    public final String productName;
    public final String sku;
    /** The store id of the product (the sku). */
    public final String productId;
    public final boolean isSubscription;
    public final boolean nonConsumable;
    public final boolean renewable;
    public final String backIssues;
    public final String internalBundleId;
    /** Whether the product stops being offered at {@link #expirationDate}. */
    public boolean expires;
    public Date expirationDate;
    /** The titles the product covers (from its bundle). */
    public List<String> titles = new ArrayList<>();
    public boolean unlimited;
    public int titleCount;

    /** Whether the store offers a free trial first. */
    public boolean hasTrial;

    /** A bundle of the catalog as a product: recurring bundles are renewable subscriptions. */
    public IapProduct(String internalBundleId, String sku, String productName, boolean recurring, boolean hasTrial, Date expirationDate) {
        this(productName, sku, recurring, !recurring, recurring, null, internalBundleId);
        this.hasTrial = hasTrial;
        this.expires = expirationDate != null;
        this.expirationDate = expirationDate;
    }

    public IapProduct(String productName, String sku, boolean isSubscription, boolean nonConsumable, boolean renewable, String backIssues, String internalBundleId) {
        this.productName = productName;
        this.sku = sku;
        this.productId = sku;
        this.isSubscription = isSubscription;
        this.nonConsumable = nonConsumable;
        this.renewable = renewable;
        this.backIssues = backIssues;
        this.internalBundleId = internalBundleId;
    }
}
