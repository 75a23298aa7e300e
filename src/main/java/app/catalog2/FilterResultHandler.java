package app.catalog2;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.model.PubHubConfiguration;
import com.evsanor.pressreader.android.publications.model.Type;

import java.util.List;

import app.auth2.LoadState;
import ee.HotspotManager;
import app.reader.newspaper.IssueInfo;
import app.reader.newspaper.NewspaperLists;

/**
 * Handles a successful filter load started by NewspaperFiltersRepository.loadFilter. It stores the
 * new state for the filter in filterResults and hands it to the completion. If a request for the
 * same filter arrived while the load ran, it then loads the filter again. The received list is
 * either the empty-catalog marker list, when the catalog was empty, or the newspapers found; which
 * one it is is decided by object identity.
 */
public final class FilterResultHandler implements fo.e_2 {
    public final NewspaperFiltersRepository owner;
    public final NewspaperFilter filter;
    public final List emptyResponse;
    public final LoadState resource;
    /**
     * Always false as set by the constructor, so in the empty-catalog case the state is stored but
     * loadCompletion is not called.
     */
    public final boolean notifyCompletion;
    public final kotlin.jvm.functions.Function1 loadCompletion;

    public FilterResultHandler(NewspaperFiltersRepository owner,
                               NewspaperFilter filter,
                               List emptyResponse,
                               LoadState resource,
                               kotlin.jvm.functions.Function1 loadCompletion) {
        this.owner = owner;
        this.filter = filter;
        this.emptyResponse = emptyResponse;
        this.resource = resource;
        this.notifyCompletion = false;
        this.loadCompletion = loadCompletion;
    }

    @Override
    public final void accept(Object list) {
        NewspaperFiltersRepository owner = this.owner;
        NewspaperFilter filter = this.filter;
        List emptyCatalogResponse = this.emptyResponse;
        LoadState resource = this.resource;
        boolean notifyCompletion = this.notifyCompletion;
        kotlin.jvm.functions.Function1 loadCompletion = this.loadCompletion;
        List list2 = (List) list;
        pp.i_2.f(owner, "this$0");
        pp.i_2.f(filter, "$filter");
        pp.i_2.f(emptyCatalogResponse, "$emptyCatalogResponse");
        pp.i_2.f(resource, "$resource");
        pp.i_2.f(loadCompletion, "$loadCompletion");

        // The flag is read before the results are stored; a missing entry counts as false.
        Boolean loadingFlag = owner.loadingFlags.get(filter);
        if (loadingFlag == null) loadingFlag = false;

        LoadState loadState;
        // The empty response marker means the catalog was empty and nothing was loaded
        if (list2 == emptyCatalogResponse) {
            // The state from before the load is put back, replacing the loading state that
            // loadFilter stored.
            loadState = resource;
            owner.filterResults.put(filter, loadState);
            if (notifyCompletion) {
                loadCompletion.invoke(LoadState.toError(loadState, "", true, null, false, 12, null));
            }
        } else {
            // Local titles are promoted only for magazine filters when TopMagazines promotion is
            // on, or for newspaper filters when TopNewspapers promotion is on; a magazine filter
            // with only TopNewspapers promotion on, for example, keeps its order.
            if ((filter.category == IssueInfo.Category.Magazine
                    && PubHubConfiguration.Companion.isPromoteLocals(Type.TopMagazines))
                    || (filter.category == IssueInfo.Category.Newspaper
                    && PubHubConfiguration.Companion.isPromoteLocals(Type.TopNewspapers)))
            {
                pp.i_2.e(list2, "items");
                HotspotManager hotspotManager = owner.localPromoter;
                // The region comes from the local promoter's current status, or is null when the
                // repository has no promoter.
                List h = NewspaperLists.promoteLocals(list2,
                        hotspotManager != null ? hotspotManager.currentStatus.region : null);
                list2 = h;
            }

            pp.i_2.e(list2, "resultItems");
            // The success state is derived from the state before the load, carrying the (possibly
            // reordered) items, and replaces the loading entry.
            loadState = LoadState.toSuccess(resource,
                    list2, false, 2, null);
            owner.filterResults
                    .put(filter, loadState);
            loadCompletion.invoke(loadState);
        }

        // A set flag means loadFilter was called while this load ran. The flag is removed first,
        // then loadFilter runs again with the same completion and sees the state just stored.
        if (loadingFlag) {
            owner.loadingFlags.remove(filter);
            owner.loadFilter(filter, loadCompletion);
        }
    }
}
