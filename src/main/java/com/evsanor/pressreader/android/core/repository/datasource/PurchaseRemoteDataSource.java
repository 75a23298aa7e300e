package com.evsanor.pressreader.android.core.repository.datasource;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.google.gson.JsonElement;

/**
 * The purchase options of books on the server (v1/books/{id}/products); the answer is read as a
 * list of BookPurchaseProduct (CallbackDispatcher apply kind 4).
 */
public class PurchaseRemoteDataSource {
    public final Service service;

    public PurchaseRemoteDataSource(Service service) {
        this.service = service;
    }

    public co.v_2<JsonElement> fetchProducts(String bookId) {
        return new ApiRequest(service, "v1/books/" + bookId + "/products").get();
    }
}
