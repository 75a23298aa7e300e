/*
 * Loads the current service's catalog items, tracking the state in publications. A call while
 * loading only sets reloadRequested and returns null. A call while idle with a current service
 * marks the state loading and starts the load chain. Any other state is returned unchanged. The
 * outcome goes to LoadResultConsumer on success or DispatchCallback on failure, and both are given
 * the completion.
 */
package app.catalog2;

import com.evsanor.pressreader.android.core.Service;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import account.details.CallbackDispatcher;
import app.auth2.LoadState;
import app.auth2.ResultTask;
import app.component2.AppContainer;
import app.dispatch3.DispatchCallback;
import app.reader.newspaper.CatalogItem;
import app.results.LoadResultConsumer;

public final class PublicationListLoader {
    public String servicesCacheKey;
    public boolean reloadRequested;
    public final eo.a_2 disposables = new eo.a_2();
    /**
     * Starts idle; a load starts only from the idle state.
     */
    public LoadState<List<CatalogItem>> publications = new LoadState.LoadStateIdle<>();

    /**
     * Starts loading when idle; returns the current state only when it is neither idle nor loading.
     */
    public final LoadState<List<CatalogItem>> loadPublications(kotlin.jvm.functions.Function1<? super LoadState<List<CatalogItem>>, kotlin.Unit> loadCompletion) {
        LoadState<List<CatalogItem>> loadState = publications;
        boolean loading = loadState instanceof LoadState.LoadStateLoading;
        LoadState<List<CatalogItem>> result = null;
        // A load is running: the request is only recorded in reloadRequested, and null is
        // returned.
        if (loading) {
            reloadRequested = true;
        } else {
            Objects.requireNonNull(loadState);
            if (loadState instanceof LoadState.LoadStateIdle) {
                // With no current service nothing starts, the state stays idle and null is
                // returned.
                if (currentService() != null) {
                    LoadState<List<CatalogItem>> loadState2 = publications;
                    // The loading state is stored before subscribing, so a call made during the
                    // load takes the reloadRequested branch.
                    publications = LoadState.toLoading(
                            loadState2, null, false, 3, null);
                    // The marker list for an empty catalog: the same object goes to
                    // CallbackDispatcher and LoadResultConsumer.
                    ArrayList emptyCatalogResponse = new ArrayList();
                    ResultTask resultTask = new ResultTask(this, 3);
                    po.o_2 deferred = new po.o_2(resultTask);
                    CallbackDispatcher mapper = new CallbackDispatcher(emptyCatalogResponse, this, 3);
                    co.v_2 s = new po.m_2(deferred, mapper)
                            .F(yo.a_2.c)
                            .u(do_.a_2.a());
                    // The consumer gets loadState2, the state from before the load, to derive its
                    // result from.
                    LoadResultConsumer callback = new LoadResultConsumer(emptyCatalogResponse, this, loadState2, loadCompletion, 1);
                    DispatchCallback dispatchCallback = new DispatchCallback(this, loadCompletion, 11);
                    jo.g_2 subscription = new jo.g_2(callback, dispatchCallback);
                    s.d(subscription);
                    disposables.c(subscription);
                }
            } else {
                // A loaded or failed state is returned as it is and starts no new load.
                result = publications;
            }
        }
        return result;
    }

    /**
     * Uses the service manager's current service, whereas ServiceListLoader uses
     * ServiceHolder.getCurrent.
     */
    public final Service currentService() {
        return AppContainer.getInstance().getServiceManager().getCurrentService();
    }

    /** The service whose publications are listed (the current one). */
    public final Service getService() {
        return currentService();
    }
}
