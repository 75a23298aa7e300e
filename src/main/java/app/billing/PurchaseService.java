package app.billing;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import com.evsanor.pressreader.android.registration.PromoCampaign;
import com.evsanor.pressreader.android.registration.Subscription;
import com.pacificmagazines.newidea.R;

import java.time.Period;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import billing.BillingManager;

/**
 * The subscription offers of the trial flow: the build's store subscriptions
 * (R.array.subscription_product_ids) with the prices the store gives. An offer whose first
 * pricing phase is free carries a promo campaign of that phase's length. When the store can't be
 * reached there are no offers. An offer the store says the user owns is marked active.
 */
public final class PurchaseService {
    public final Context context;
    public final BillingManager billingManager;

    public PurchaseService(Context context, BillingManager billingManager) {
        this.context = context;
        this.billingManager = billingManager;
    }

    public co.v_2<List<Subscription>> loadSubscriptions() {
        List<String> productIds = Arrays.asList(context.getResources().getStringArray(R.array.subscription_product_ids));
        io.reactivex.Single<List<Purchase>> owned = billingManager.queryPurchases(BillingClient.ProductType.SUBS);
        return co.v_2.of(billingManager.queryProductDetails(productIds, BillingClient.ProductType.SUBS).zipWith(owned, (details, purchases) -> {
            List<Subscription> subscriptions = new ArrayList<>(details.size());
            for (ProductDetails product : details) {
                List<ProductDetails.SubscriptionOfferDetails> offers = product.getSubscriptionOfferDetails();
                if (offers == null || offers.isEmpty()) {
                    continue;
                }
                PromoCampaign promoCampaign = null;
                String price = null;
                for (ProductDetails.SubscriptionOfferDetails offer : offers) {
                    List<ProductDetails.PricingPhase> phases = offer.getPricingPhases().getPricingPhaseList();
                    if (phases.isEmpty()) {
                        continue;
                    }
                    ProductDetails.PricingPhase last = phases.get(phases.size() - 1);
                    if (price == null) {
                        price = last.getFormattedPrice();
                    }
                    ProductDetails.PricingPhase first = phases.get(0);
                    if (promoCampaign == null && first.getPriceAmountMicros() == 0L && offer.getOfferId() != null) {
                        promoCampaign = new PromoCampaign(offer.getOfferId(), days(first.getBillingPeriod()));
                        price = last.getFormattedPrice();
                    }
                }
                Subscription subscription = new Subscription(product.getProductId(), product.getTitle(), price, promoCampaign);
                for (Purchase purchase : purchases) {
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.getProducts().contains(product.getProductId())) {
                        subscription.isActive = true;
                    }
                }
                subscriptions.add(subscription);
            }
            return subscriptions;
        }));
    }

    /** Length of an ISO-8601 billing period ("P7D", "P1W", "P1M") in days, months as 30. */
    static int days(String billingPeriod) {
        Period period = Period.parse(billingPeriod);
        return period.getYears() * 365 + period.getMonths() * 30 + period.getDays();
    }
}
