package com.evsanor.pressreader.android.registration;

/** A subscription offer of the service (product id, price text and any promotion). */
public class Subscription {
    public final String productId;
    public final String title;
    /** The price as the store formats it, e.g. "$9.99". */
    public final String price;
    /** The promotion of the offer; null when there is none. */
    public final PromoCampaign promoCampaign;
    /** The user already owns this subscription at the store. */
    public boolean isActive;

    public Subscription(String productId, String title, String price, PromoCampaign promoCampaign) {
        this.productId = productId;
        this.title = title;
        this.price = price;
        this.promoCampaign = promoCampaign;
    }
}
