package r5;

import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.HashMap;
import java.util.List;

import billing.BillingManager;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;

/**
 * Asks the store for the details of products (kind 3: in-app products); the Single gets them as a
 * map by product id (see com.braze.ui.inappmessage.f_2.onSkuDetailsResponse).
 */
public final class BillingTask implements SingleOnSubscribe<Object> {
    public final List<String> skuList;
    public final BillingManager billingManager;
    public final int kind;

    public BillingTask(List<String> skuList, BillingManager billingManager, int kind) {
        this.skuList = skuList;
        this.billingManager = billingManager;
        this.kind = kind;
    }

    @Override
    public void subscribe(SingleEmitter<Object> emitter) {
        String type = kind == 3 ? "inapp" : "subs";
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(billingManager.buildProductList(skuList, type)).build();
        billingManager.billingClient.queryProductDetailsAsync(params,
                new com.braze.ui.inappmessage.f_2(new Emitter(emitter), new HashMap<>(), kind));
    }

    /** The Single's emitter under the app's co.w_2 name. */
    private static final class Emitter implements co.w_2<Object> {
        private final SingleEmitter<Object> emitter;

        Emitter(SingleEmitter<Object> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onSuccess(Object value) {
            emitter.onSuccess(value);
        }

        @Override
        public void onError(Throwable error) {
            emitter.onError(error);
        }

        @Override
        public void setDisposable(Disposable disposable) {
            emitter.setDisposable(disposable);
        }

        @Override
        public void setCancellable(Cancellable cancellable) {
            emitter.setCancellable(cancellable);
        }

        @Override
        public boolean isDisposed() {
            return emitter.isDisposed();
        }

        @Override
        public boolean tryOnError(Throwable error) {
            return emitter.tryOnError(error);
        }
    }
}
