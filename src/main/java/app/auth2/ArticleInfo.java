package app.auth2;

import java.util.ArrayList;

/**
 * The subscription status of a service's account (get-subscription-status): whether it is
 * active, its access level, trial and the bundles (subscriptions) it holds.
 */
public class ArticleInfo {
    public boolean active;
    public boolean available;
    public boolean isPending;
    public boolean isTrial;
    public int trialDays;
    /** Access level; purchases are needed below the configured minimum. */
    public int level;
    public String description;
    /** Name and type of the account's subscription, as the account-status element gives them. */
    public String name;
    public String type;
    /** The bundles of the account (SubscriptionBundle entries). */
    public ArrayList bundles = new ArrayList();

    public boolean isActive() {
        return this.active;
    }
}
