/*
 * Turns a flag saying whether the catalog is empty into the next step of a ServiceListLoader load.
 * When the flag is true it emits the list it was given, not a copy; ServiceListLoader passes that
 * same list object to DialogCallback as well. When the flag is false it checks the service for an
 * active subscription, maps that through ServiceMapper, and then through PublicationsMapper, which
 * also gets the owning loader.
 */
package app.catalog2;

import com.evsanor.pressreader.android.core.Service;

import java.util.List;

import app.api.PublicationsMapper;
import app.api.SubscriptionApi;
import app.reader.newspaper.ServiceMapper;

public final class EmptyCatalogMapper implements fo.i_2 {
    public final List emptyCatalogResponse;
    public final Service service;
    public final ServiceListLoader owner;

    public EmptyCatalogMapper(List emptyCatalogResponse, Service service, ServiceListLoader owner) {
        this.emptyCatalogResponse = emptyCatalogResponse;
        this.service = service;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object o) {
        List emptyCatalogResponse = this.emptyCatalogResponse;
        Service service = this.service;
        ServiceListLoader owner = this.owner;
        Boolean isCatalogEmpty = (Boolean) o;
        pp.i_2.f(emptyCatalogResponse, "$emptyCatalogResponse");
        pp.i_2.f(service, "$service");
        pp.i_2.f(owner, "this$0");
        pp.i_2.f(isCatalogEmpty, "isCatalogEmpty");
        co.v_2 result;
        // An empty catalog skips both requests and emits the marker list unchanged.
        if (isCatalogEmpty)
            result = co.v_2.s(emptyCatalogResponse);
        else {
            co.v_2 hasActive = SubscriptionApi.hasActiveSubscription(service);
            ServiceMapper publicationMapper = new ServiceMapper(service, 2);
            co.v_2 publications = new po.m_2<>(hasActive, publicationMapper)
                    .y()
                    .F(yo.a_2.c);
            // The owner goes to PublicationsMapper as well as the service, so that mapper can
            // reach the loader.
            PublicationsMapper mapper = new PublicationsMapper(service, owner, 2);
            result = new po.m_2<>(publications, mapper);
        }
        return result;
    }
}
