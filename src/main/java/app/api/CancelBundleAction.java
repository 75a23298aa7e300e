package app.api;

import android.os.Bundle;

import com.evsanor.pressreader.android.core.Service;

import io.reactivex.functions.Action;

public final class CancelBundleAction implements Action {
    public final int productId;
    public final Service service;

    public CancelBundleAction(int productId, Service service) {
        this.productId = productId;
        this.service = service;
    }

    @Override
    public final void run() throws Exception {
        int productId = this.productId;
        Service service = this.service;
        // The Bundle serves only as a key-value list. Each entry becomes <key>value</key>, for
        // example <user-product-id>42</user-product-id>, with the value passed through encode.
        Bundle bundle = new Bundle();
        bundle.putInt("user-product-id", productId);
        ApiRequest apiRequest = new ApiRequest("cancel-bundle", false);
        StringBuilder stringBuilder = new StringBuilder();
        for (String key : bundle.keySet()) {
            String element = String.format("<%1$s>%2$s</%1$s>", key, apiRequest.encode(String.format("%s", bundle.get(key))));
            stringBuilder.append(element);
        }
        apiRequest.body = stringBuilder.toString();
        apiRequest.execute(service, null);
    }
}
