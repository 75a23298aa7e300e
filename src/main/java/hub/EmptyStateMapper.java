/*
 * Turns a LoadState of PublicationData into a LoadState carrying a Boolean that is true only when
 * latest-issues mode is off and the state is a LoadStateError whose issues, latestIssues and
 * newspapers are all empty; every other state carries false. The hub's latestIssuesMode is read on
 * each apply, so the result follows its current value.
 */
package hub;

import app.auth2.LoadState;

import app.publications.PublicationData;

public final class EmptyStateMapper<I, O> implements androidx.arch.core.util.Function {
    public final PublicationsHubViewModel hub;

    public EmptyStateMapper(PublicationsHubViewModel publicationsHubViewModel) {
        this.hub = publicationsHubViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        LoadState loadState = (LoadState) obj;
        boolean latestIssuesMode = this.hub.latestIssuesMode;
        boolean empty = false;
        if (!latestIssuesMode && (loadState instanceof LoadState.LoadStateError)) {
            LoadState.LoadStateError loadStateError = (LoadState.LoadStateError) loadState;
            if (((PublicationData) loadStateError.data).issues.isEmpty() &&
                    ((PublicationData) loadStateError.data)
                            .latestIssues.isEmpty() &&
                    ((PublicationData) loadStateError.data).newspapers.isEmpty()) {
                empty = true;
            }
        }
        return loadState.replaceData(Boolean.valueOf(empty));
    }
}
