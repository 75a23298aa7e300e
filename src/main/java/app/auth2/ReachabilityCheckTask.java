/*
 * Runs one reachability check for a ServiceReachabilityManager. It probes the active services and
 * keeps the first tier that answers. When that list differs from the manager's cache, it replaces
 * the cache, tells subscribers and forces a general reachability probe. It then fills in missing
 * base URLs of preferred services and runs the general probe at most once per five minutes. Every
 * cache access is synchronized on the manager's cachedServices list.
 */
package app.auth2;

import android.text.TextUtils;

import com.evsanor.pressreader.android.core.Service;

import app.api.ApiRequest;
import app.api.BaseUrlLoader;
import logging.Log2;
import storage.ServiceRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ReachabilityCheckTask extends TaskExecutor.Task {

    public final ServiceReachabilityManager manager;
    public final boolean forceUpdate;

    public ReachabilityCheckTask(ServiceReachabilityManager manager, boolean forceUpdate) {
        this.manager = manager;
        this.forceUpdate = forceUpdate;
    }

    @Override
    public void run() {
        // lastCheckTime is 0 only before the first run. So the cache is seeded once with every
        // known service, and the first comparison is made against that full list.
        if (manager.lastCheckTime == 0) {
            synchronized (manager.cachedServices) {
                manager.cachedServices.addAll(manager.serviceManager.getServices());
            }
        }

        manager.lastCheckTime = System.currentTimeMillis();

        long currentServicesHash;
        synchronized (manager.cachedServices) {
            currentServicesHash = ServiceManager.hasher.hash(manager.cachedServices);
        }

        // Zeroing lastForcedCheckTime makes the closing updateReachability(false) probe again even
        // when nothing changed.
        if (forceUpdate) {
            manager.lastForcedCheckTime = 0;
        }

        List<Service> reachable = sortByReachability();

        long reachableServicesHash = ServiceManager.hasher.hash(reachable);

        Log2.logger.setTag("ServiceReachability");
        Log2.logger.debug("reachable: " + reachable);

        // The cache and the new list are compared by hash, and only a difference replaces the
        // cache and notifies subscribers. The forced probe here sets lastForcedCheckTime to now,
        // so the updateReachability(false) that follows skips a second probe.
        if (currentServicesHash != reachableServicesHash) {
            synchronized (manager.cachedServices) {
                manager.cachedServices.clear();
                manager.cachedServices.addAll(reachable);
            }

            manager.notifyReachabilityChanged();
            Log2.logger.setTag("ServiceReachability");
            Log2.logger.debug("reachable notifyChanged");

            updateReachability(true);
        }

        fetchMissingBaseUrls(reachable);
        updateReachability(false);
    }

    /**
     * Groups active services by server URL into three tiers: preferred non-local, then
     * non-preferred, then preferred local. Only the first tier with a reachable group is kept.
     * With no network connected, an empty list is returned.
     */
    private List<Service> sortByReachability() {
        List<Service> reachable = new ArrayList<>();

        if (NetworkUtils.isNetworkConnected()) {
            List<Service> services = manager.serviceManager.getServices();

            Map<String, List<Service>> preferred = new HashMap<>();
            Map<String, List<Service>> localServices = new HashMap<>();
            Map<String, List<Service>> other = new HashMap<>();

            for (Service service : services) {
                String serverUrl = ApiRequest.getServerUrl(service);
                if (!service.preferred) {
                    manager.addToServerGroup(other, serverUrl, service);

                } else if (service.local){
                    manager.addToServerGroup(localServices, serverUrl, service);

                } else {
                    manager.addToServerGroup(preferred, serverUrl, service);
                }
            }

            manager.addReachableServices(reachable, preferred, forceUpdate);

            if (reachable.isEmpty()) {
                manager.addReachableServices(reachable, other, forceUpdate);
            }

//            if there's no reachable preferred service then check if local service reachable
            if (reachable.isEmpty()) {
                manager.addReachableServices(reachable, localServices, forceUpdate);
            }
        }

        return reachable;
    }

    private void fetchMissingBaseUrls(List<Service> services) {
        for (Service service : services) {
            // Only preferred services without a base URL are fetched and saved. A failure is
            // logged, and the loop goes on to the next service.
            if (service.preferred && TextUtils.isEmpty(service.baseUrl)) {
                try {
                    service.baseUrl = BaseUrlLoader.fetchBaseUrl(service);
                    ServiceRepository.save(service);

                } catch (Throwable e) {
                    Log2.logger.error(e);
                }
            }
        }
    }

    public final void updateReachability(boolean force) {
        // Probes at most once per 5 * 60 * 1000 = 300000 ms unless forced. With no network
        // connected, lastReachable becomes false without a probe.
        if (force || Math.abs(System.currentTimeMillis() - manager.lastForcedCheckTime) > 5 * 60 * 1000) {
            manager.lastForcedCheckTime = System.currentTimeMillis();
            manager.lastReachable = NetworkUtils.isNetworkConnected() && manager.reachabilityService.isReachable(null, 10000);
        }
    }
}
