package id;

/** A subscription of the reader as a plan the payment screens offer again (retry of a failed fetch). */
public interface SubscriptionPlan {
    long getId();
}
