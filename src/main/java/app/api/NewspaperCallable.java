package app.api;

import app.analytics.firebase.AnalyticsTracker;

import app.reader.newspaper.IssueInfo;

import bus.EventHub;

import com.evsanor.pressreader.android.core.Service;

import issues.IssueStateController;
import app.dispatch.IssueRepository;
import results.NoValue;
import updates.IssueUpdatedEvent;

import java.util.concurrent.Callable;

/**
 * Tracks the change, stores the new state and posts an update event. NoValue is returned because a
 * Callable must produce a result.
 */
public final class NewspaperCallable implements Callable {
    public final boolean downloaded;
    public final IssueStateController owner;
    public final IssueInfo newspaper;
    public final Service service;

    @Override
    public final Object call() {
        boolean linkOnly = this.downloaded;
        IssueStateController owner = this.owner;
        IssueInfo issueInfo = this.newspaper;
        Service service = this.service;
        // linkOnly is the downloaded flag. True is tracked as added and false as removed.
        if (linkOnly) {
            ((AnalyticsTracker)owner.tracker).trackAdded(issueInfo);
        } else {
            ((AnalyticsTracker)owner.tracker).trackRemoved(issueInfo);
        }
        ((IssueRepository)owner.repository).updateState(issueInfo.issueId, service, linkOnly);
        EventHub.instance.post(new IssueUpdatedEvent(issueInfo));
        return NoValue.INSTANCE;
    }

    public NewspaperCallable(boolean downloaded, IssueStateController owner, IssueInfo issueInfo, Service service) {
        this.downloaded = downloaded;
        this.owner = owner;
        this.newspaper = issueInfo;
        this.service = service;
    }
}
