/*
 * Tracks the catalog sync subscription of a service for a screen, through the loadingState and
 * resultState live data. On creation it listens on the event bus for service-update and
 * catalog-sync events, handled by ServiceUpdateConsumer and ServiceResetConsumer. loadForService
 * looks up the service's sync. When the sync is active, it sets loading and builds a single from
 * the CatalogSyncEvent stream and a request event for that sync, and a callback holding the sync
 * and this view model gets the result. An inactive sync posts an empty result, and no sync at all
 * does nothing.
 */
package app.hub;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evsanor.pressreader.android.core.Service;

import bus.EventBus;
import events.CatalogSyncEvent;
import app.reader.newspaper.CatalogRegistry;
import events.ServiceUpdatedEvent;
import handlers.ServiceUpdateConsumer;
import listeners.ServiceResetConsumer;
import app.reader.newspaper.CatalogSync;

public final class ServiceSubscriptionViewModel extends ViewModel {

    public final eo.a_2 disposables = new eo.a_2();
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public final MutableLiveData<SubscriptionResult> resultState = new MutableLiveData<>();

    public ServiceSubscriptionViewModel() {
        // setValue takes effect at once, so observers that attach later first see not loading;
        // LiveData requires this call on the main thread.
        loadingState.setValue(Boolean.FALSE);
        disposables.c(EventBus.instance.listen(ServiceUpdatedEvent.class).j(do_.a_2.a()).k(new ServiceUpdateConsumer(this, 28)));
        disposables.c(EventBus.instance.listen(CatalogSyncEvent.class).j(do_.a_2.a()).k(new ServiceResetConsumer(this, 27)));
    }

    public final void loadForService(Service service) {
        CatalogSync subscription = CatalogRegistry.forService(service, false);
        if (subscription != null) {
            if (subscription.isActive()) {
                // postValue may be called from any thread; observers get the value later on the
                // main thread.
                loadingState.postValue(Boolean.TRUE);
                eo.a_2 disposables = this.disposables;
                co.i_2 events = EventBus.instance.listen(CatalogSyncEvent.class);
                CatalogSyncEvent request = new CatalogSyncEvent(subscription);
                co.v_2 single = new lo.h_2<>(events, request).u(do_.a_2.a());
                com.braze.ui.inappmessage.f_2 callback = new com.braze.ui.inappmessage.f_2(subscription, this, 9);
                jo.d_2 observer = new jo.d_2<>(callback);
                single.d(observer);
                disposables.c(observer);
            } else {
                // An inactive sync gives an empty result at once, with no loading state set.
                emitEmpty();
            }
        }
    }

    /** Loads the subscription of the app's current service again. */
    public final void refresh() {
        // With no current service nothing is loaded, and the loading and result states stay as
        // they were.
        Service service = services.ServiceHolder.current();
        if (service != null) {
            loadForService(service);
        }
    }

    @Override
    public final void onCleared() {
        disposables.d();
    }

    public final void emitEmpty() {
        // The result is posted, so emitEmpty may be called from any thread.
        resultState.postValue(new SubscriptionResult.Empty());
    }
}
