/*
 * Keeps a cached list of reachable services and answers which service to use. Each check runs as a
 * ReachabilityCheckTask on the executor. Checks are queued at construction, on each connectivity
 * change, on login, on logout with a service, and when a reader finds the cache stale or out of
 * date. The task rewrites cachedServices and the timestamps here, and subscribers receive each new
 * list through servicesSubject. Readers copy the cache under its lock and drop entries the
 * ServiceManager no longer holds.
 */
package app.auth2;

import com.evsanor.pressreader.android.core.Service;

import app.api.ConnectivityChecker;
import app.component2.AppContainer;
import bus.EventBus;
import listutils.IterableUtils;
import util.ListUtils;
import io.reactivex.disposables.Disposable;
import events.LoginEvent;
import events.LogoutEvent;
import failure.ResultFactory;
import io.reactivex.functions.Consumer;
import logging.Log2;
import result.ResultHelper;
import kotlin.Unit;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Holds logic for checking a current device's network connectivity and a service's server reachability
 */
public final class ServiceReachabilityManager {

    public final ConnectivityChecker reachabilityService;
    public final TaskExecutor executor;
    /**
     * A BehaviorSubject, so a new subscriber gets the last emitted list at once.
     */
    public final BehaviorSubject<List<Service>> servicesSubject = BehaviorSubject.create();
    public final Disposable refreshObservable;
    public final Disposable preferredServicesObservable;
    public final Disposable serviceStatusObservable;
    /**
     * Shared with ReachabilityCheckTask; every access is synchronized on this list.
     */
    public final ArrayList<Service> cachedServices = new ArrayList<>();
    public final ServiceManager serviceManager;

    /** The device's connection, as NetworkUtils reports it. */
    public static final class Connectivity {
        public boolean isConnected() {
            return NetworkUtils.isConnected();
        }
    }

    public final Connectivity connectivity = new Connectivity();

    /**
     * Time of the last general reachability probe; a value of 0 makes the next check probe.
     */
    public long lastForcedCheckTime;
    /**
     * Start time of the last check task; 0 until the first task runs.
     */
    public long lastCheckTime;
    /**
     * Result of the last general reachability probe, used when no services are known.
     */
    public boolean lastReachable;

    public ServiceReachabilityManager(ConnectivityChecker reachabilityService, ServiceManager serviceManager) {
        this.reachabilityService = reachabilityService;
        this.serviceManager = serviceManager;

        executor = new TaskExecutor("ServiceReachability", 1, 1);

        refreshObservable = NetworkUtils.observeConnectivity(connected -> refreshIfNeeded(this));

        // Both event subscriptions run on the io scheduler and only queue a check. A logout event
        // with no service is ignored.
        preferredServicesObservable = (Disposable) EventBus.INSTANCE.ofType(LoginEvent.class)
                .subscribeOn(Schedulers.io())
                .subscribe(event -> refreshIfNeeded(this));

        serviceStatusObservable = (Disposable) EventBus.INSTANCE.ofType(LogoutEvent.class)
                .map(event -> event.service)
                .subscribeOn(Schedulers.io())
                .subscribe(state -> {
                    if (state != null) {
                        refreshIfNeeded(this);
                    }
                });

        refreshIfNeeded(this);
    }

    /**
     * Does nothing when no AppContainer instance exists, so no check starts before the app is set
     * up. Otherwise it queues an unforced check.
     */
    public static void refreshIfNeeded(ServiceReachabilityManager manager) {
        if (AppContainer.getInstance() != null) {
            manager.executor.execute(new ReachabilityCheckTask(manager, false));
        }
    }

    /** Checks the services' reachability now (as refreshIfNeeded). */
    public static void checkServices(ServiceReachabilityManager manager) {
        refreshIfNeeded(manager);
    }

    /**
     * The zero here and the task's forceUpdate both make the next general probe run. A forced
     * check keeps only the groups that answer now.
     */
    public void forceRefresh() {
        lastForcedCheckTime = 0;

        if (AppContainer.getInstance() != null) {
            executor.execute(new ReachabilityCheckTask(this, true));
        }
    }

//    Returns the reachable services
    public List getAvailableServices() {
        return getFilteredServices(true);
    }

    /** The services as getFilteredServices gives them (sorted by reachability when asked). */
    public List getAvailableServices(boolean sortByReachability) {
        return getFilteredServices(sortByReachability);
    }

    public Disposable subscribe(ReachabilityListener listener) {
        synchronized (servicesSubject) {
             // When nothing has been emitted yet, a check is queued if the last one is over five
             // minutes old. This holds before the first check, since lastCheckTime is 0. Lists are
             // delivered to the listener on the main thread.
             if (!servicesSubject.hasValue()) {
                 refreshIfStale();
             }
             return servicesSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(listener);
        }
    }

    /**
     * Gets a service that considered to be a current for the user
     *
     * @return current service or null
     */
    public Service getBestService() {
//        get all reachable services (including preferred)
        List<Service> services = getFilteredServices(true);

        // Picks in order: a reachable preferred non-local service, then the current service if
        // reachable, then the fallback if reachable, then the first reachable service. For
        // example, with reachable [B, C], current A and fallback C, it returns C. With nothing
        // reachable it returns current, or the fallback when current is null; either may be null.
        if (hasPreferredReachableService()) {
            for (Service service : services) {
                if (service.preferred) {
                    return service;
                }
            }
        }

        Service current = serviceManager.getCurrent();
        Service preferred = serviceManager.getFallback();

//        check current service reachability
        if (!services.isEmpty()) {

            if (IterableUtils.contains(services, current)) {
                return current;
            }

//            check preferred service reachability
            if (!IterableUtils.contains(services, preferred)) {
                return services.get(0);
            } else {
                return preferred;
            }
        } else {
            return current == null ? preferred : current;
        }
    }

    public boolean isWifiReachable() {
        // True only when a network is connected, the cache holds services, no preferred non-local
        // service is reachable, and the current service is active.
        if (NetworkUtils.isNetworkConnected() &&
                !getFilteredServices(false).isEmpty() &&
                !hasPreferredReachableService() &&
                serviceManager.getCurrent() != null) {
            Service current = serviceManager.getCurrent();
            return current != null && current.active;
        }
        return false;
    }

    public boolean isCurrentServiceReachable() {
        if (!NetworkUtils.isNetworkConnected()) {
            return false;
        }

        List<Service> reachable = getFilteredServices(false);
        // The first reachable entry decides, and a non-preferred one gives true. With an empty
        // filtered cache, the answer is whether the current service is in the cache, or
        // lastReachable when no services are known at all.
        if (!reachable.isEmpty()) {
            return !reachable.get(0).preferred;
        }

        return !serviceManager.getServices().isEmpty() ?
                isCachedReachable(serviceManager.getCurrent()) : lastReachable;
    }

    /**
     * Sorts the given list in place and returns it. current is appended if missing and moved to
     * the front when it is reachable.
     */
    public List<Service> sortServices(List<Service> services, Service current) {
        List<Service> reachable = getFilteredServices(false);
        if (current != null && !services.contains(current)) {
            services.add(current);
        }
        ListUtils.sortWith(services, new ServiceComparator(reachable));

        if (current != null && reachable.contains(current)) {
            services.remove(current);
            services.add(0, current);
        }

        return services;
    }

    public void addReachableServices(List<Service> services, Map<String, List<Service>> preferences, boolean forceUpdate) {
        for (List<Service> group : preferences.values()) {
            Service service = group.get(0);
            // Only the first service of each server group is probed, with a 3000 ms timeout, and
            // its result stands for the whole group.
            boolean reachable = reachabilityService.isReachable(service, 3000);

            if (forceUpdate) {
                if (reachable) {
                    services.addAll(group);
                }

            } else {
                // a group checked within the last five minutes is kept even when not reachable now
                if (Math.abs(service.lastCheck - System.currentTimeMillis()) <= 5 * 60 * 1000 || reachable) {
                    services.addAll(group);
                }
            }
        }
    }

    /**
     * Inactive services are never grouped, so they never count as reachable. Services sharing a
     * server URL go into one list in arrival order.
     */
    public void addToServerGroup(Map<String, List<Service>> servers, String serverUrl, Service service) {
        if (service.active) {
            if (!servers.containsKey(serverUrl)) {
                servers.put(serverUrl, new LinkedList<>());
            }

            List<Service> services = servers.get(serverUrl);
            if (services != null) {
                services.add(service);
            }
        }
    }

    /**
     * Returns a copy, so callers can change it without touching the cache.
     */
    public List<Service> getFilteredServices(boolean sortByReachability) {
        ArrayList<Service> fallback;
        boolean serviceNotFoundInDb = false;

        synchronized (cachedServices) {
            fallback = new ArrayList<>(cachedServices);
        }

        List<Service> services = serviceManager.getServices();
        boolean hasPreferred = false;

        for (int i = 0; i < fallback.size(); ) {
            Service service = fallback.get(i);
            if (!services.contains(service)) {
                fallback.remove(i);
                serviceNotFoundInDb = true;

            } else {
                hasPreferred |= service.preferred;
                i++;
            }
        }

        // A cached service missing from the ServiceManager means the cache is out of date, so a
        // check is queued if the last one is stale.
        if (serviceNotFoundInDb) {
            refreshIfStale();
        }

        // When asked, and when any preferred service is cached, non-preferred entries are removed.
        // For example, the cache [A preferred, B, C] gives [A].
        if (sortByReachability && hasPreferred && !fallback.isEmpty()) {
            for (int i = 0; i < fallback.size(); ) {
                if (!fallback.get(i).preferred) {
                    fallback.remove(i);
                } else {
                    i++;
                }
            }
        }

        return fallback;
    }

    public boolean hasPreferredReachableService() {
        List<Service> services = serviceManager.getServices();
        for (Service service : services) {
            if (service.preferred && !service.local && isCachedReachable(service)) {
                return true;
            }
        }
        return false;
    }

    public boolean isCachedReachable(Service service) {
        synchronized (cachedServices) {
            // An empty cache counts as nothing reachable.
            return !cachedServices.isEmpty() && IterableUtils.contains(cachedServices, service);
        }
    }

    public void refreshIfStale() {
        // 5 * 60 * 1000 = 300000 ms. With lastCheckTime still 0 the difference is larger than
        // that, so the first call queues a check.
        if (Math.abs(System.currentTimeMillis() - lastCheckTime) > 5 * 60 * 1000) {
            refreshIfNeeded(this);
        }
    }

    /** Tells the manager's subscribers the services again (as notifyReachabilityChanged()). */
    public static Object notifyReachabilityChanged(ServiceReachabilityManager manager) {
        return manager.notifyReachabilityChanged();
    }

    /**
     * Emits the cachedServices list itself, not a copy, and returns Unit or a failure value. An
     * emission error is logged rather than thrown.
     */
    public Object notifyReachabilityChanged() {
        Object result;
        try {
            servicesSubject.onNext(cachedServices);
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            result = ResultFactory.createFailure(e);
        }
        Throwable e = ResultHelper.exceptionOrNull(result);
        if (e != null) {
            Log2.logger.error(e);
        }

        return result;
    }

    public interface ReachabilityListener extends Consumer<List<? extends Service>> {
    }

    /** A listener that only needs to know that the reachable services changed. */
    public interface Listener extends Consumer<Object> {
    }

    public Disposable subscribe(Listener listener) {
        // Adapts a Listener so it receives the same lists a ReachabilityListener would.
        return subscribe((ReachabilityListener) listener::accept);
    }
}
