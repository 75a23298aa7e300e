package app.subscription;

/**
 * A subscription the signed-in user holds. When it belongs to a subscription behaviour profile,
 * that profile's name is what its manage link is asked for.
 */
public class Subscription {
    public final String associatedSubscriptionBehaviourProfileName;

    public Subscription(String associatedSubscriptionBehaviourProfileName) {
        this.associatedSubscriptionBehaviourProfileName = associatedSubscriptionBehaviourProfileName;
    }
}
