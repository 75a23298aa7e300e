/*
 * Loads the issue list for the service held as current, tracking the state in services. The
 * pattern matches PublicationListLoader: a call during a load sets reloadRequested, and an idle
 * state with a current service becomes loading and starts the chain. EmptyCatalogMapper picks the
 * marker list or the publications request. DialogCallback handles success and MultiCallback
 * handles failure, and both get the completion.
 */
package app.catalog2;

import com.evsanor.pressreader.android.core.Service;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.account3.MultiCallback;
import app.api.ServiceCallable;
import app.auth.DialogCallback;
import app.auth2.LoadState;
import app.reader.newspaper.IssueInfo;
import services.ServiceHolder;

public final class ServiceListLoader {
    public boolean reloadRequested;
    public final eo.a_2 disposables = new eo.a_2();
    public final kotlin.Lazy lazyCatalog = (kotlin.Lazy) cp.e_2.b(ServiceCatalogProvider.instance);
    public LoadState<List<IssueInfo>> services = new LoadState.LoadStateIdle<>();

    public final LoadState<List<IssueInfo>> loadServices(kotlin.jvm.functions.Function1<? super LoadState<List<IssueInfo>>, kotlin.Unit> loadCompletion) {
        LoadState<List<IssueInfo>> services = this.services;
        // A load is running, so the request is only recorded in reloadRequested.
        if (services instanceof LoadState.LoadStateLoading) {
            reloadRequested = true;
        } else {
            Objects.requireNonNull(services);
            if (services instanceof LoadState.LoadStateIdle) {
                Service service = ServiceHolder.getCurrent();
                // With no current service nothing starts and the state stays idle.
                if (service != null) {
                    LoadState<List<IssueInfo>> loadState = this.services;
                    // The loading state is stored before subscribing, so overlapping calls find a
                    // running load.
                    this.services = LoadState.toLoading(
                            loadState, null, false, 3, null);
                    // The empty-catalog marker: the same object goes to EmptyCatalogMapper and
                    // DialogCallback.
                    ArrayList emptyCatalogResponse = new ArrayList();
                    ServiceCallable serviceCallable = new ServiceCallable(service, 2);
                    po.o_2 deferred = new po.o_2(serviceCallable);
                    EmptyCatalogMapper mapper = new EmptyCatalogMapper(emptyCatalogResponse, service, this);
                    co.v_2 s = new po.m_2(deferred, mapper)
                            .F(yo.a_2.b)
                            .u(do_.a_2.a());
                    DialogCallback callback = new DialogCallback(emptyCatalogResponse, this, loadState, loadCompletion, 2);
                    MultiCallback multiCallback = new MultiCallback(this, loadCompletion, 16);
                    jo.g_2 subscription = new jo.g_2(callback, multiCallback);
                    s.d(subscription);
                    disposables.c(subscription);
                }
            }
        }
        // Unlike PublicationListLoader, the stored state is always returned, for example the
        // loading state right after a load starts.
        return this.services;
    }
}
