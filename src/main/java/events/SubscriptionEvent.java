package events;

/** Posted on the bus when the user's subscriptions changed; listeners refresh subscribe states. */
public final class SubscriptionEvent {
}
