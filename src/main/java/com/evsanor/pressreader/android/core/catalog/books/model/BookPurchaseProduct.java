package com.evsanor.pressreader.android.core.catalog.books.model;

public class BookPurchaseProduct {
    /** The store's token of the paid product, sent to the books checkout. */
    public final String productToken;

    public BookPurchaseProduct(String productToken) {
        this.productToken = productToken;
    }
}
