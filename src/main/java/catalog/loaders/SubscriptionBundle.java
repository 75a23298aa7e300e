package catalog.loaders;

import java.util.List;

/** One bundle (subscription) of the account, from a bundles/bundle element. */
public class SubscriptionBundle {
    public final boolean isTrial;
    /** End of the bundle, ms since the epoch. */
    public final long finishDate;
    public final String bundleId;
    public final String productId;
    public final String userBundleId;
    public final long issueStartDate;
    public final long issueFinishDate;
    public final String initialBalance;
    public final String balance;
    /** Ids of the bundles that include this one. */
    public final List<String> superiorBundles;

    public SubscriptionBundle(boolean isTrial, long finishDate, String bundleId, String productId, String userBundleId, long issueStartDate, long issueFinishDate, String initialBalance, String balance, List<String> superiorBundles) {
        this.isTrial = isTrial;
        this.finishDate = finishDate;
        this.bundleId = bundleId;
        this.productId = productId;
        this.userBundleId = userBundleId;
        this.issueStartDate = issueStartDate;
        this.issueFinishDate = issueFinishDate;
        this.initialBalance = initialBalance;
        this.balance = balance;
        this.superiorBundles = superiorBundles;
    }
}
