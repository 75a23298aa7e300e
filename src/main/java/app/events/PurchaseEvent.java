package app.events;

/** Posted when a store purchase of the user completed. */
public final class PurchaseEvent {
    /** The store product bought. */
    public final String productId;

    public PurchaseEvent(String productId) {
        this.productId = productId;
    }
}
