package app.events;

import java.util.List;

import app.reader.newspaper.CatalogSync;
import app.reader.newspaper.IssueInfo;

/** Posted when the latest issues of a service's titles were stored. */
public final class UpdatedIssuesEvent {
    public final CatalogSync sync;
    public final List<IssueInfo> issues;

    public UpdatedIssuesEvent(CatalogSync sync, List<IssueInfo> issues) {
        this.sync = sync;
        this.issues = issues;
    }
}
