package common;

import androidx.lifecycle.MutableLiveData;

import com.evsanor.pressreader.android.core.Service;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import sync.ServiceSync;

/**
 * The services that still wait for a sync. A signed-out service leaves the set; refresh syncs the
 * ones still waiting and pendingCount tells how many there are.
 */
public final class ServiceSyncManager {
    public final Set<Service> pendingServices = new LinkedHashSet<>();
    public final MutableLiveData<Integer> pendingCount = new MutableLiveData<>(0);
    public final ServiceSync serviceSync;

    public ServiceSyncManager(ServiceSync serviceSync) {
        this.serviceSync = serviceSync;
    }

    public void add(Service service) {
        synchronized (pendingServices) {
            pendingServices.add(service);
        }
        pendingCount.postValue(count());
    }

    public void onServiceRemoved() {
        pendingCount.postValue(count());
    }

    private int count() {
        synchronized (pendingServices) {
            return pendingServices.size();
        }
    }

    public static void refresh(ServiceSyncManager manager) {
        List<Service> services;
        synchronized (manager.pendingServices) {
            services = new ArrayList<>(manager.pendingServices);
        }
        for (Service service : services) {
            manager.serviceSync.sync(service);
        }
    }
}
