package payment;

import com.evsanor.pressreader.android.iap.IapProduct;
import com.evsanor.pressreader.android.registration.Subscription;

/** What the payment flow asks its screen to do, or tells it happened. */
public abstract class PaymentEvent {

    /** The flow failed; code -1 means the purchase could not start (no offer, not ready). */
    public static final class Failed extends PaymentEvent {
        public final int code;

        public Failed(int code) {
            this.code = code;
        }
    }

    /** Start the store's purchase of the product (or subscription); auto when the flow started it itself. */
    public static final class StartPurchase extends PaymentEvent {
        public final IapProduct product;
        public final Subscription subscription;
        public final boolean auto;

        public StartPurchase(IapProduct product, Subscription subscription, boolean auto) {
            this.product = product;
            this.subscription = subscription;
            this.auto = auto;
        }
    }
}
