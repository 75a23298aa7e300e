package billing;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

/**
 * The connection to the store's billing service (Play Billing). It connects on demand, builds the
 * product lists of store queries and asks which purchases the user owns. When the store can't be
 * reached (setup fails or the service disconnects) the answer is "nothing owned": no purchase is
 * ever assumed.
 */
public final class BillingManager implements PurchasesUpdatedListener {

    /** The store client. callers name it billingClient and client; both are this one client. */
    public final BillingClient billingClient;
    public final BillingClient client;
    /** Purchases the store reports after a purchase flow (an empty list when it reports none). */
    public final PublishSubject<List<Purchase>> purchaseUpdates = PublishSubject.create();

    public BillingManager(Context context) {
        this.billingClient = BillingClient.newBuilder(context.getApplicationContext())
                .setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
        this.client = this.billingClient;
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            purchaseUpdates.onNext(purchases);
        } else {
            purchaseUpdates.onNext(Collections.<Purchase>emptyList());
        }
    }

    /** Emits true once the client is connected, false when the store can't be reached. */
    public Single<Boolean> connect() {
        if (billingClient.isReady()) {
            return Single.just(Boolean.TRUE);
        }
        return Single.create(emitter -> billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                emitter.onSuccess(result.getResponseCode() == BillingClient.BillingResponseCode.OK);
            }

            @Override
            public void onBillingServiceDisconnected() {
                emitter.onSuccess(Boolean.FALSE);
            }
        }));
    }

    /** The products of one store query: each id with the product type ("inapp" or "subs"). */
    public List<QueryProductDetailsParams.Product> buildProductList(List<String> productIds, String productType) {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>(productIds.size());
        for (String productId : productIds) {
            products.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(productType)
                    .build());
        }
        return products;
    }

    /**
     * The purchases of the given product type that the user owns. Without a store connection, or
     * when the store answers with an error, the list is empty.
     */
    public Single<List<Purchase>> queryPurchases(String productType) {
        return connect().flatMap(connected -> {
            if (!connected) {
                return Single.just(Collections.<Purchase>emptyList());
            }
            return Single.<List<Purchase>>create(emitter -> billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(productType).build(),
                    (result, purchases) -> emitter.onSuccess(
                            result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null
                                    ? purchases : Collections.<Purchase>emptyList())));
        });
    }

    /**
     * The store's details (title, prices, offers) of the given products. Without a store
     * connection, or when the store answers with an error, the list is empty.
     */
    public Single<List<ProductDetails>> queryProductDetails(List<String> productIds, String productType) {
        if (productIds.isEmpty()) {
            return Single.just(Collections.<ProductDetails>emptyList());
        }
        return connect().flatMap(connected -> {
            if (!connected) {
                return Single.just(Collections.<ProductDetails>emptyList());
            }
            QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                    .setProductList(buildProductList(productIds, productType))
                    .build();
            return Single.<List<ProductDetails>>create(emitter -> billingClient.queryProductDetailsAsync(params,
                    (result, details) -> emitter.onSuccess(
                            result.getResponseCode() == BillingClient.BillingResponseCode.OK && details != null
                                    ? details : Collections.<ProductDetails>emptyList())));
        });
    }
}
