package navigation;

import java.util.List;

import products.ProductInfo;

/** The store's products of the payment flow were loaded (posted on the app's bus). */
public final class ProductEvent {
    public final List<ProductInfo> products;

    public ProductEvent(List<ProductInfo> products) {
        this.products = products;
    }
}
