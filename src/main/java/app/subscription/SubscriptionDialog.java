package app.subscription;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.pacificmagazines.newidea.R;

import java.util.Collections;
import java.util.List;

import app.dispatch2.BaseActivity;
import billing.BillingManager;

/**
 * Offers the app's subscription. The store product (once loaded) makes the offer available; a
 * purchase is started at most once per dialog.
 */
public class SubscriptionDialog extends DialogFragment {

    public static final class SubscriptionState {
        public boolean isHandled;
        public ProductDetails product;

        public boolean isAvailable() {
            return product != null;
        }
    }

    private final SubscriptionState subscriptionState = new SubscriptionState();
    public BillingManager billingManager;

    public SubscriptionState getSubscriptionState() {
        return subscriptionState;
    }

    /** The offer's one button: it starts the store's purchase (ClickDispatcher kind 15). */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Button buy = new Button(inflater.getContext());
        buy.setId(R.id.btn_yes);
        buy.setText(R.string.btn_confirm);
        buy.setOnClickListener(new app.presenters.ClickDispatcher(this, 15));
        return buy;
    }

    public BaseActivity getActivityAsBase() {
        return (BaseActivity) getActivity();
    }

    /** Opens the store's purchase flow for the product; quiet skips the message when it can't. */
    public void startPurchase(BaseActivity activity, boolean quiet) {
        ProductDetails product = subscriptionState.product;
        List<ProductDetails.SubscriptionOfferDetails> offers = product != null ? product.getSubscriptionOfferDetails() : null;
        // an in-app (one-time) product, such as a single issue, has its one-time offer instead of subscription offers
        boolean oneTime = product != null && product.getOneTimePurchaseOfferDetails() != null;
        if (activity == null || billingManager == null || !oneTime && (offers == null || offers.isEmpty())) {
            if (!quiet && activity != null) {
                Toast.makeText(activity, R.string.error_network_error, Toast.LENGTH_LONG).show();
            }
            return;
        }
        subscriptionState.isHandled = true;
        BillingFlowParams.ProductDetailsParams.Builder builder = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(product);
        if (!oneTime) {
            builder.setOfferToken(offers.get(0).getOfferToken());
        }
        BillingFlowParams.ProductDetailsParams params = builder.build();
        billingManager.billingClient.launchBillingFlow(activity,
                BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(params)).build());
    }
}
