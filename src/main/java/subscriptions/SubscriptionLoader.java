package subscriptions;

/** Loads what the subscription screen shows; keeps the thumbnail url of the last load. */
public final class SubscriptionLoader {
    public String thumbnailUrl;
}
