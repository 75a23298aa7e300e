/*
 * Runs one of two loads when called, picked by mode. Mode 0 sends the get-config request to the
 * service and collects the string elements of the answer into a map. Any other mode loads the
 * catalog that CatalogRegistry holds for the service.
 */
package app.api;

import app.auth2.BooleanFlag;
import app.reader.newspaper.CatalogRegistry;
import com.evsanor.pressreader.android.core.Service;
import parsing.HolderStartListener;

import java.util.LinkedHashMap;
import java.util.concurrent.Callable;

public final class ConfigCallable implements Callable {
    public final int mode;
    public final Service service;

    public ConfigCallable(Service service, int mode) {
        this.mode = mode;
        this.service = service;
    }

    @Override
    public final Object call() throws Exception {
        Object obj;
        switch (this.mode) {
            case 0:
                Service service = this.service;
                pp.i_2.f(service, "$service");
                ApiRequest apiRequest = new ApiRequest("get-config", false);
                BooleanFlag booleanFlag = new BooleanFlag();
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // The start and end-text listeners of each string element share booleanFlag; the
                // end-text listener also gets the map that is returned once execute comes back.
                apiRequest.root.getChild("string").setEndTextElementListener(new AttributeValueListener(linkedHashMap, booleanFlag));
                apiRequest.root.getChild("string").setStartElementListener(new HolderStartListener(booleanFlag, 1));
                apiRequest.execute(service, null);
                obj = linkedHashMap;
                return obj;
            case 1:
                Service service2 = this.service;
                pp.i_2.f(service2, "$service");
                // getOrCreate is called with false, and the loaded catalog is returned directly;
                // the default branch gives the same result.
                return CatalogRegistry.getOrCreate(service2, false).load();
            default:
                Service service3 = this.service;
                pp.i_2.f(service3, "$service");
                obj = CatalogRegistry.getOrCreate(service3, false).load();
        }
        return obj;
    }
}
