package subscription;

/** What the subscription screen shows. */
public abstract class SubscriptionState {

    /** No active subscription. */
    public static final class None extends SubscriptionState {
    }

    /** An active subscription: whether it renews, time left (ms) and whether renewal is shown. */
    public static final class Details extends SubscriptionState {
        public final boolean renewable;
        public final long remaining;
        public final boolean showsRenewal;

        public Details(boolean renewable, long remaining, boolean showsRenewal) {
            this.renewable = renewable;
            this.remaining = remaining;
            this.showsRenewal = showsRenewal;
        }
    }
}
