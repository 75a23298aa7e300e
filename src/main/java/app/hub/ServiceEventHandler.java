/*
 * Rx callbacks for a PublicationsViewModel, picked by code. As a consumer, code 0 reloads data,
 * code 1 clears the cache and reloads, and any other code sets the state to an empty resource. As
 * a mapping function, code 0 returns what G gives on the cache's refresh. Any other code takes the
 * value as a Service and returns an object built around a ServiceCallable for that service and the
 * owner.
 */
package app.hub;

import com.evsanor.pressreader.android.core.Service;

import common.Resource;
import functions.ServiceCallable;

public final class ServiceEventHandler implements fo.e_2, fo.i_2 {
    public final int code;
    public final PublicationsViewModel owner;

    @Override
    public void accept(Object arg1) {
        switch (this.code) {
            case 0: {
                owner.reloadData();
                return;
            }
            case 1: {
                // The cache is cleared first, so the reload does not run against the old cache
                // contents.
                owner.cache.clear();
                owner.reloadData();
                return;
            }
            default: {
                owner.state.setValue(new Resource.Empty<>());
                return;
            }
        }
    }

    @Override
    public Object apply(Object object) {
        switch (this.code) {
            case 0: {
                return owner.cache.refresh().G();
            }
            default: {
                Service service = (Service) object;
                ServiceCallable callable = new ServiceCallable(owner, service, 6);
                return new oo.c_2<>(callable).s(yo.a_2.c);
            }
        }
    }

    public ServiceEventHandler(PublicationsViewModel owner, int code) {
        super();
        this.code = code;
        this.owner = owner;
    }
}
