package events;

import app.download.Edition;

/** Posted on the event bus when an issue of the library changes (downloaded, removed, updated). */
public final class IssueEvent {
    public final Edition item;
    /** The same issue, under the name the order screens read it by. */
    public final Edition issue;

    public IssueEvent(Edition item) {
        this.item = item;
        this.issue = item;
    }
}
