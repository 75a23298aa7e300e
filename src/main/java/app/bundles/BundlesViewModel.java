package app.bundles;

import androidx.lifecycle.ViewModel;

import com.evsanor.pressreader.android.core.GetIssuesResponse;
import com.evsanor.pressreader.android.core.catalog.bundles.Bundle;

import java.util.ArrayList;
import java.util.List;

import app.auth2.LoadState;

/**
 * The bundles a title can be bought in, beside its single issues. ResultCallback (kind 1) sets the
 * store prices on the bundles and publishes the list built here in {@link #bundleItems}.
 */
public class BundlesViewModel extends ViewModel {
    /** The rows of the purchase list: priced bundles first, then the single issues. */
    public final androidx.lifecycle.v_2<LoadState<List<Object>>> bundleItems = new androidx.lifecycle.v_2<>();

    /**
     * The purchase rows: each bundle that can be bought (a subscriber of the title is offered no
     * bundle), then the issues.
     */
    public List<Object> buildItems(List<Bundle> pricedBundles, List<?> issues, GetIssuesResponse response) {
        List<Object> items = new ArrayList<>();
        boolean subscribed = response != null && response.isSubscribed;
        if (!subscribed) {
            for (Bundle bundle : pricedBundles) {
                if (bundle.isPurchasable()) {
                    items.add(bundle);
                }
            }
        }
        if (issues != null) {
            items.addAll(issues);
        }
        return items;
    }
}
