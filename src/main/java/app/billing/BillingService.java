package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import com.evsanor.pressreader.android.core.Service;

import app.api.SubscriptionApi;
import billing.BillingManager;

/**
 * The trial flow's view of what the user already pays for. A user holds unlimited access when the
 * account's subscription status is active and not a trial, or when the store reports a purchased
 * subscription. Nothing is assumed when either side can't answer.
 */
public final class BillingService {
    public final BillingManager billingManager;

    public BillingService(BillingManager billingManager) {
        this.billingManager = billingManager;
    }

    public co.v_2<Boolean> hasUnlimited(Service service) {
        io.reactivex.Single<Boolean> account = service == null || service.isAnonymous()
                ? io.reactivex.Single.just(Boolean.FALSE)
                : SubscriptionApi.fetchSubscriptionStatusAsync(service)
                        .map(info -> info.active && !info.isTrial)
                        .onErrorReturnItem(Boolean.FALSE);
        return co.v_2.of(account.flatMap(active -> {
            if (active) {
                return io.reactivex.Single.just(Boolean.TRUE);
            }
            return billingManager.queryPurchases(BillingClient.ProductType.SUBS).map(purchases -> {
                for (Purchase purchase : purchases) {
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        return Boolean.TRUE;
                    }
                }
                return Boolean.FALSE;
            });
        }));
    }
}
