package subscriptions;

/**
 * The reader's subscription as the catalog lists show it: with an active subscription every title
 * can be downloaded, otherwise only the free ones.
 */
public final class UserSubscription {
    public final boolean active;

    public UserSubscription(boolean active) {
        this.active = active;
    }

    /** Whether a title can be downloaded with this subscription (free titles always can). */
    public boolean canDownload(boolean free) {
        return active || free;
    }
}
