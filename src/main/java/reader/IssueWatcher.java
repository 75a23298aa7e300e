package reader;

import app.download.Edition;

/** Follows the changes of one library issue while it is open. */
public final class IssueWatcher {
    public final Edition issue;

    public IssueWatcher(Edition issue) {
        this.issue = issue;
    }
}
