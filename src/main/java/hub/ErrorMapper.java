/*
 * Rewrites a hub LoadState for display, reading the hub's mode flags on each call. When
 * latest-issues mode is on and singleTitle is false, the state passes through unchanged. Otherwise
 * a LoadStateError holding content stays as it is, and anything else becomes either a
 * connection-error failure or a new loading state, chosen by pp.d0_2.V.
 */
package hub;

import com.pacificmagazines.newidea.R;

import app.auth2.LoadState;

import app.publications.PublicationData;

public final class ErrorMapper<I, O> implements androidx.arch.core.util.Function {
    public final PublicationsHubViewModel hub;

    public ErrorMapper(PublicationsHubViewModel publicationsHubViewModel) {
        this.hub = publicationsHubViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        LoadState loadState = (LoadState) obj;
        Boolean singleTitle = this.hub.singleTitle;
        // Example: latestIssuesMode true with singleTitle null still enters this branch, since
        // null is handled like true; only an explicit false skips it.
        if (!this.hub.latestIssuesMode || singleTitle == null || singleTitle.booleanValue()) {
            // Loaded data with any content is passed through unchanged
            if (loadState instanceof LoadState.LoadStateError) {
                LoadState.LoadStateError loadStateError = (LoadState.LoadStateError) loadState;
                if (!((PublicationData) loadStateError.data).issues.isEmpty() ||
                        !((PublicationData) loadStateError.data)
                                .latestIssues.isEmpty() ||
                        !((PublicationData) loadStateError.data).newspapers.isEmpty()) {
                    return loadState;
                }
            }
            if (pp.d0_2.V(loadState)) {
                loadState = new LoadState.LoadStateFailure(this.hub.resourcesManager.getString(R.string.error_connection), true, null, false, 28);
            } else {
                loadState = new LoadState.LoadStateLoading(null, 3);
            }
        }
        return loadState;
    }
}
