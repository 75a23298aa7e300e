package updates;

import app.reader.newspaper.IssueInfo;

/** Posted on the event bus after an issue's stored state (e.g. downloaded or removed) changed. */
public final class IssueUpdatedEvent {
    public final IssueInfo issue;

    public IssueUpdatedEvent(IssueInfo issue) {
        this.issue = issue;
    }
}
