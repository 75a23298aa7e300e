/*
 * When called, runs a get-service-info XML request, passing key as execute's second argument.
 * Listeners on the servicename and authorizedRequire elements are given a fresh ServiceInfoResult,
 * which is returned after execute.
 */
package app.api;

import com.evsanor.pressreader.android.core.Service;

import java.util.concurrent.Callable;

import handlers.TextValueListener;
import ee.MirovikSaxEndListener;

public final class ServiceInfoCall implements Callable {
    public final Service service = null;
    public final String key;

    public ServiceInfoCall(String str) {
        this.key = str;
    }

    @Override
    public final Object call() throws Exception {
        Service service = this.service;
        String str = this.key;
        ServiceInfoResult serviceInfoResult = new ServiceInfoResult();
        ApiRequest xmlRequest = new ApiRequest("get-service-info", false);
        // Both listeners are registered before execute is called.
        xmlRequest.root.getChild("servicename").setEndTextElementListener(new TextValueListener(serviceInfoResult, 3));
        xmlRequest.root.getChild("authorizedRequire").setEndTextElementListener(new MirovikSaxEndListener(serviceInfoResult, 5));
        xmlRequest.execute(service, str);
        return serviceInfoResult;
    }
}
