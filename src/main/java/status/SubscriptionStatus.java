package status;

/** The state of a user's subscription as the server reports it. Only Active grants access. */
public enum SubscriptionStatus {
    Active,
    Inactive,
    Expired,
    Cancelled
}
