package products;

import com.evsanor.pressreader.android.iap.IapProduct;

/** A store product of the payment flow: whether it can be had now (bought already, or free) and whether it has a trial. */
public final class ProductInfo {
    public final IapProduct product;
    private final boolean available;
    /** The store offers the product with a free trial period. */
    private final boolean trial;

    public ProductInfo(IapProduct product, boolean available) {
        this(product, available, false);
    }

    public ProductInfo(IapProduct product, boolean available, boolean trial) {
        this.product = product;
        this.available = available;
        this.trial = trial;
    }

    public boolean hasTrial() {
        return this.trial;
    }

    public boolean isAvailable() {
        return this.available;
    }
}
