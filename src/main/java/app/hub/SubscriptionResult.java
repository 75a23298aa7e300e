package app.hub;

/** What the subscription of a service gave (see ServiceSubscriptionViewModel.resultState). */
public abstract class SubscriptionResult {

    /** No active subscription, or its catalog was reset: there is nothing to show. */
    public static final class Empty extends SubscriptionResult {
    }
}
