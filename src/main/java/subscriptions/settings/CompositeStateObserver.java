package subscriptions.settings;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import java.util.List;

import app.auth2.ArticleInfo;
import app.auth2.LoadState;
import app.bundles.BundlePurchaseViewModel;
import com.evsanor.pressreader.android.core.purchase.BundleProduct;
import databinding.MySubscriptionsBinding;

/**
 * Lists the user's subscriptions: the service subscription (with an "Unlimited" or "Trial"
 * subtitle) and one row per bundle. With none, the "no subscriptions" text shows instead.
 */
public final class CompositeStateObserver implements Observer<LoadState<BundlePurchaseViewModel.CompositeState>> {
    public final MySubscriptionsFragment fragment;
    public final int kind;

    public CompositeStateObserver(MySubscriptionsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(LoadState<BundlePurchaseViewModel.CompositeState> state) {
        Context context = this.fragment.getContext();
        if (state == null || context == null) {
            return;
        }
        MySubscriptionsBinding binding = (MySubscriptionsBinding) this.fragment.getBinding();
        if (state instanceof LoadState.LoadStateLoading) {
            binding.dataStatusView.showLoading(null);
            return;
        }
        if (state instanceof LoadState.LoadStateFailure) {
            LoadState.LoadStateFailure failure = (LoadState.LoadStateFailure) state;
            binding.dataStatusView.showMessage(failure.message, failure.retryable);
            return;
        }
        binding.dataStatusView.hide();
        LinearLayout list = binding.subscriptionListLayout;
        list.removeAllViews();
        this.fragment.switchViews.clear();
        BundlePurchaseViewModel.CompositeState data = state.getData();
        int rows = 0;
        if (data != null) {
            ArticleInfo subscription = data.userSubscription;
            if (subscription != null && subscription.isActive()) {
                // An active subscription that is not a trial gives unlimited reading.
                String subtitle = this.fragment.subtitleFor(!subscription.isTrial, subscription.isTrial);
                View row = this.fragment.createTextProperty(subscription.description, subtitle, context);
                this.fragment.applyBottomMargin(row);
                list.addView(row);
                rows++;
            }
            List<kotlin.Pair<BundleProduct, ?>> bundles = (List) data.bundleSubscriptions;
            if (bundles != null) {
                for (kotlin.Pair<BundleProduct, ?> bundle : bundles) {
                    BundleProduct product = bundle.getFirst();
                    View row = this.fragment.createTextProperty(this.fragment.capitalizeFirst(product.name), null, context);
                    this.fragment.applyBottomMargin(row);
                    // a tap ends the bundle (the model's purchaseBundle sends cancel-bundle)
                    row.setOnClickListener(v -> this.fragment.viewModel.purchaseBundle(product, data));
                    list.addView(row);
                    rows++;
                }
            }
        }
        binding.noSubscriptionsText.setVisibility(rows == 0 ? MySubscriptionsFragment.VISIBLE : 8);
    }
}
