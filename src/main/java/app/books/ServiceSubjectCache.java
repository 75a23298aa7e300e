/*
 * Keeps one state subject per Service for the data loaded by SubscriptionApi, each created with
 * LoadState.Idle. fetchServiceState creates the subject on demand and starts a load only when
 * CatalogUtils.shouldLoad accepts the current state. It returns the subject whether or not a load
 * started. The constructor attaches handlers for login, logout, service-updated and
 * services-changed events, each given this cache. pruneServices drops the entries for services the
 * ServiceManager no longer lists.
 */
package app.books;

import android.content.Context;

import app.api.SubscriptionApi;
import app.auth.CallbackAdapter;
import app.auth2.ArticleInfo;
import app.auth2.LoadState;
import app.auth2.ServiceManager;
import bus.EventBus;
import app.dispatch2.CallbackDispatcher;
import app.dispatch2.PageEventConsumer;
import events.LoginEvent;
import events.LogoutEvent;
import events.ServiceUpdatedEvent;
import app.events.ServicesChangedEvent;
import app.presenters.CallbackConsumer;
import common.CatalogUtils;

import com.evsanor.pressreader.android.core.Service;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import pp.Intrinsics;

public final class ServiceSubjectCache {

    public final Context context;

    public final ServiceManager accountRepository;

    /**
     * Every event listener and load observer made in this class is passed to disposables.c.
     */
    public final eo.a_2 disposables;

    /**
     * Keyed by Service, so lookups depend on Service's equals and hashCode. Within this class only
     * getOrCreateSubject adds entries, and only pruneServices removes them.
     */
    public final HashMap<Service, zo.a_2<LoadState<ArticleInfo>>> subjects;

    public ServiceSubjectCache(Context context, ServiceManager accountRepository) {
        this.context = context;
        this.accountRepository = accountRepository;
        this.disposables = new eo.a_2();
        this.subjects = new HashMap<>();

        // The handlers are attached in the constructor, so every event posted after construction
        // reaches this cache.
        disposables.c(
                EventBus.instance.listen(LoginEvent.class).j(do_.a_2.a()).k(new PageEventConsumer(this, 16)));
        disposables.c(EventBus.instance.listen(LogoutEvent.class)
                              .j(do_.a_2.a())
                              .k(new CallbackConsumer(this, 12)));
        disposables.c(
                EventBus.instance.listen(ServiceUpdatedEvent.class).j(do_.a_2.a()).k(new app.bundles.CallbackDispatcher(this, 16)));
        disposables.c(
                EventBus.instance.listen(ServicesChangedEvent.class).j(do_.a_2.a()).k(new CallbackDispatcher(this, 16)));
    }

    /** The state subject of service, or null when none was made for it yet. */
    /** The service the user has selected (the current one); null when there is none. */
    public final Service getSelectedService() {
        return this.accountRepository.getSelectedService();
    }

    /**
     * The same lookup as findSubject; neither one creates an entry.
     */
    public final zo.a_2<LoadState<ArticleInfo>> getSubject(Service service) {
        return subjects.get(service);
    }

    public final void pruneServices() {
        List<Service> services = accountRepository.getServices();
        Iterator it = subjects.entrySet().iterator();
        // Removal goes through the iterator, which avoids a ConcurrentModificationException while
        // walking the HashMap.
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            if (!services.contains(entry.getKey())) {
                it.remove();
            }
        }
    }

    public final zo.a_2<LoadState<ArticleInfo>> fetchServiceState(Service service) {
        Intrinsics.f(service, "service");
        zo.a_2<LoadState<ArticleInfo>> subject = getOrCreateSubject(service);
        LoadState<ArticleInfo> info = subject.v();
        // A load starts only when shouldLoad accepts the current state; otherwise the subject is
        // returned with no new request.
        if (CatalogUtils.shouldLoad(info)) {
            // A LoadStateLoading state is passed to subject.c before the request starts. Success
            // goes to CallbackAdapter mode 1 and failure to ServiceCallback mode 0, both given
            // this cache, the service and the subject.
            subject.c(new LoadState.LoadStateLoading(null, 3));
            co.v_2 single = SubscriptionApi.load(service).u(do_.a_2.a());
            jo.g_2 observer = new jo.g_2<>(
                    new CallbackAdapter(
                            this,
                            service,
                            subject, 1), new ServiceCallback(this,
                                                             service,
                                                             subject, 0));
            single.d(observer);
            disposables.c(observer);
        }
        return subject;
    }

    /**
     * New subjects start at LoadState.Idle and are stored, so later calls for an equal Service get
     * the same subject.
     */
    public final zo.a_2<LoadState<ArticleInfo>> getOrCreateSubject(Service service) {
        Intrinsics.f(service, "service");
        zo.a_2<LoadState<ArticleInfo>> subject = findSubject(service);
        if (subject == null) {
            subject = zo.a_2.u(new LoadState.Idle());
            subjects.put(service, subject);
        }
        return subject;
    }

    /**
     * Never creates a subject: a null service, or one without a subject, gives null rather than
     * Idle.
     */
    public final LoadState<ArticleInfo> getCurrentStatus(Service service) {
        zo.a_2<LoadState<ArticleInfo>> subject = service == null ? null : findSubject(
                service);
        return subject == null ? null : subject.v();
    }

    /**
     * Forgets the service's cached subscription state (its subject goes back to Idle, which its
     * observers see) and loads it again, e.g. from the retry button of a failed load.
     */
    public final void unsubscribe(Service service) {
        Intrinsics.f(service, "service");
        getOrCreateSubject(service).c(new LoadState.Idle());
        fetchServiceState(service);
    }

    public final zo.a_2<LoadState<ArticleInfo>> findSubject(Service service) {
        Intrinsics.f(service, "service");
        return subjects.get(service);
    }
}
