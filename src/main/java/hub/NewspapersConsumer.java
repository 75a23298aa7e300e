package hub;

import app.auth2.LoadState;
import app.publications.PublicationData;

/**
 * Kind 1: publishes the hub data built from the loaded titles, keeping the latest issues already
 * known for titles still shown.
 */
public final class NewspapersConsumer implements fo.e_2<PublicationData> {
    public final PublicationsHubViewModel owner;
    public final int kind;

    public NewspapersConsumer(PublicationsHubViewModel owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void accept(PublicationData data) {
        LoadState<PublicationData> previous = this.owner.stateLiveData.d();
        PublicationData old = previous != null ? previous.getData() : null;
        if (old != null && old.latestIssues != null && data.latestIssues != null) {
            data.latestIssues.putAll(old.latestIssues);
        }
        this.owner.stateLiveData.k(new LoadState.LoadStateError<>(data, false));
    }
}
