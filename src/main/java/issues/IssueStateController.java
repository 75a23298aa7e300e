package issues;

import app.analytics.firebase.AnalyticsTracker;
import app.api.NewspaperCallable;
import app.api.NewspaperErrorConsumer;
import app.dispatch.IssueRepository;
import app.reader.newspaper.IssueInfo;

import com.evsanor.pressreader.android.core.Service;

import io.reactivex.Single;

/**
 * Puts an issue into the user's library or takes it out: the change is tracked, stored by the
 * repository and announced with an IssueUpdatedEvent; a failure restores the earlier state.
 */
public class IssueStateController {
    public final Object repository;
    public final Object tracker;

    public IssueStateController(IssueRepository repository, AnalyticsTracker tracker) {
        this.repository = repository;
        this.tracker = tracker;
    }

    /**
     * Stores the new state of the issue for the service (true = in the library) on subscription.
     * On failure the earlier state is written back (NewspaperErrorConsumer) and the error passed on.
     */
    public Single<Object> updateIssue(Service service, IssueInfo issueInfo, boolean downloaded) {
        return Single.fromCallable(new NewspaperCallable(downloaded, this, issueInfo, service))
                .doOnError(new NewspaperErrorConsumer(this, issueInfo, service, downloaded));
    }
}
