package payment;

import app.auth2.Failure;

/**
 * The store purchase of the payment screen: whether one is running, and the outcome of the last
 * one (a Success or a Failure of app.auth2).
 */
public final class PaymentState {
    public final boolean purchasing;
    public final Object lastResult;

    public PaymentState(boolean purchasing, Object lastResult) {
        this.purchasing = purchasing;
        this.lastResult = lastResult;
    }

    public boolean isFailed() {
        return this.lastResult instanceof Failure;
    }

    /** The state after a purchase ended with result: no longer purchasing, the result kept. */
    public static PaymentState withResult(PaymentState state, Object result) {
        return new PaymentState(false, result);
    }
}
