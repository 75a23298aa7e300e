package requests;

import app.billing.PurchaseToken;

/** The purchase an order waits to send (OrderHelper.pendingRequest). */
public class PendingRequest extends PurchaseToken {
    public PendingRequest(String sku, String token, String userId) {
        super(sku, token, userId);
    }
}
