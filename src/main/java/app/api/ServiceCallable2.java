/*
 * Runs one of two service lookups, chosen by mode. Mode 0 asks the service for its images URL with
 * the get-images-url request, reading the images-url element of the answer. Any other mode returns
 * the subscription status from SubscriptionApi.fetchSubscriptionStatus.
 */
package app.api;

import app.auth.ServiceFlagListener;
import app.auth2.BooleanFlag;
import com.evsanor.pressreader.android.core.Service;

import java.util.concurrent.Callable;

public final class ServiceCallable2 implements Callable {
    public final int mode;
    public final Service service;

    public ServiceCallable2(Service service, int mode) {
        this.mode = mode;
        this.service = service;
    }

    @Override
    public final Object call() throws Exception {
        Object obj;
        switch (this.mode) {
            case 0:
                Service service = this.service;
                // Mode 0 refuses a null service with an exception; the other mode passes the
                // service on without a check.
                if (service == null) {
                    throw new IllegalArgumentException("Service is null");
                }

                // The flag starts with the built-in images URL, and whatever value it holds after
                // the request is returned.
                BooleanFlag imagesUrl = new BooleanFlag("https://cdn-res.news.example/res/en-us/g3/t259784075/images/");
                ApiRequest apiRequest = new ApiRequest("get-images-url", false);
                apiRequest.root.getChild("images-url").setEndTextElementListener(new ServiceFlagListener(imagesUrl, 6));
                apiRequest.execute(service, null);
                obj = (String) imagesUrl.value;
                return obj;
            default:
                obj = SubscriptionApi.fetchSubscriptionStatus(this.service);
        }
        return obj;
    }
}
