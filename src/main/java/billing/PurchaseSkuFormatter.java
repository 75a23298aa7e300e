package billing;

import com.android.billingclient.api.PurchaseHistoryRecord;

import kotlin.jvm.functions.Function1;

/**
 * Formats one purchase of the store's history for the server's validation: each product as
 * "productId:purchaseToken;", so the joined history lists every product with its token.
 */
public final class PurchaseSkuFormatter implements Function1<PurchaseHistoryRecord, CharSequence> {
    public static final PurchaseSkuFormatter INSTANCE = new PurchaseSkuFormatter();

    private PurchaseSkuFormatter() {
    }

    @Override
    public CharSequence invoke(PurchaseHistoryRecord record) {
        StringBuilder builder = new StringBuilder();
        for (String product : record.getProducts()) {
            builder.append(product).append(':').append(record.getPurchaseToken()).append(';');
        }
        return builder.toString();
    }
}
