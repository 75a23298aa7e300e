package subscriptions;

import android.util.SparseArray;

import com.evsanor.pressreader.android.core.GetIssuesResponse;

import java.util.List;

import premiuminfo.PremiumInfo;

/** What the subscription screen shows: the offers, the issues answer with its store details, premium info and the chosen product. */
public final class SubscriptionData {
    public final List items;
    public final SparseArray sections;
    public final GetIssuesResponse issues;
    public final PremiumInfo premiumInfo;
    public final o3.h_2 selectedProduct;

    public SubscriptionData(List items, SparseArray sections, GetIssuesResponse issues, PremiumInfo premiumInfo,
                            o3.h_2 selectedProduct) {
        this.items = items;
        this.sections = sections;
        this.issues = issues;
        this.premiumInfo = premiumInfo;
        this.selectedProduct = selectedProduct;
    }
}
