package app.api;

import android.sax.Element;

import app.reader.newspaper.CatalogRegistry;

import bundles.BundleItemListener;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.AuthService;

import holders.DateHolder;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import model.UserBundleListener;

/**
 * kind selects the job. 0 fetches an auth token, 1 loads the user's active bundles, and any other
 * value loads the service catalog.
 */
public final class ServiceCallable implements Callable {
    public final int kind;
    public final Service service;

    @Override
    public final Object call() throws Exception {
        switch (this.kind) {
            case 0:
                return AuthService.getToken(this.service);
            case 1:
                Service service = this.service;
                ArrayList arrayList = new ArrayList();
                // Listeners must be bound before execute because parsing happens during the
                // request. Bundles and their items share dateHolder.
                ApiRequest apiRequest = new ApiRequest("get-active-user-bundles", false);
                DateHolder dateHolder = new DateHolder();
                Element element = apiRequest.root.getChild("user-bundles").getChild("user-bundle");
                element.setStartElementListener(new UserBundleListener(arrayList, dateHolder));
                element.getChild("bundle-items").getChild("item").setStartElementListener(new BundleItemListener(dateHolder, service, 1));
                apiRequest.execute(service, null);
                // Filled by the listeners during execute. The list is empty when no bundle
                // elements arrive.
                return arrayList;
        }
        Service service = this.service;
        return CatalogRegistry.getOrCreate(service, false).load();
    }

    public ServiceCallable(Service service, int n) {
        this.kind = n;
        this.service = service;
    }
}
