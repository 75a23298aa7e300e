package app.billing;

/** A store purchase to be sent with the next issue order: product (sku), store token and user. */
public class PurchaseToken {
    public final String sku;
    public final String token;
    public final String userId;

    public PurchaseToken(String sku, String token, String userId) {
        this.sku = sku;
        this.token = token;
        this.userId = userId;
    }
}
