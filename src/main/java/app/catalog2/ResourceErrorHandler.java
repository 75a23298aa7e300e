/*
 * Handles the failure of two kinds of load. Kind 0 serves NewspaperFiltersRepository filter loads,
 * and any other kind serves LatestIssuesRepository section loads keyed by a Pair. Each branch
 * derives an error state from the state before the load through toError. It stores that state
 * under the load's key, replacing the loading entry, and passes it to the completion. The error
 * state gets an empty message.
 */
package app.catalog2;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import app.auth2.LoadState;

public final class ResourceErrorHandler implements fo.e_2 {
    public final int kind;
    public final LoadState resource;
    public final Object owner;
    /**
     * For kind 0 this must be a NewspaperFilter and otherwise a kotlin.Pair, because each branch
     * casts it.
     */
    public final Object filter; // NewspaperFilter or key pair
    public final kotlin.jvm.functions.Function1 loadCompletion;

    public ResourceErrorHandler(LoadState resource,
                                Object owner,
                                Object filter, // NewspaperFilter or key pair
                                kotlin.jvm.functions.Function1 loadCompletion,
                                int kind) {
        this.kind = kind;
        this.resource = resource;
        this.owner = owner;
        this.filter = filter;
        this.loadCompletion = loadCompletion;
    }

    @Override
    public final void accept(Object throwable) {
        switch (kind) {
        case 0:
            LoadState resource = this.resource;
            NewspaperFiltersRepository owner = (NewspaperFiltersRepository) this
                    .owner;
            NewspaperFilter filter = (NewspaperFilter) this.filter;
            kotlin.jvm.functions.Function1 loadCompletion = this.loadCompletion;
            Throwable e = (Throwable) throwable;
            pp.i_2.f(resource, "$resource");
            pp.i_2.f(owner, "this$0");
            pp.i_2.f(filter, "$filter");
            pp.i_2.f(loadCompletion, "$loadCompletion");

            LoadState.LoadStateError state = LoadState.toError(resource, "", false,
                    null, false, 12, null);
            // Replacing the loading entry means the next loadFilter for this filter finds the
            // error state rather than a running load.
            owner.filterResults.put(filter, state);

            loadCompletion.invoke(state);
            return;
        default:
            resource = this.resource;
            LatestIssuesRepository owner1 = (LatestIssuesRepository) this.owner;
            kotlin.Pair filter1 = (kotlin.Pair) this.filter;
            kotlin.jvm.functions.Function1 loadCompletion1 = this.loadCompletion;
            Throwable e1 = (Throwable) throwable;
            pp.i_2.f(resource, "$resource");
            pp.i_2.f(owner1, "this$0");
            pp.i_2.f(filter1, "$key");
            pp.i_2.f(loadCompletion1, "$loadCompletion");

            state = LoadState.toError(resource, "", true, null, false, 12, null);
            // The error is stored in sectionIssuesByKey under the pair key before the completion
            // sees it.
            owner1.sectionIssuesByKey.put(filter1, state);
            loadCompletion1.invoke(state);
            return;
        }
    }
}
