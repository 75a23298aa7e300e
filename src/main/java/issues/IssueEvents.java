package issues;

import app.reader.newspaper.IssueInfo;

/** Events about issues posted on the event bus. */
public final class IssueEvents {
    private IssueEvents() {
    }

    /** An issue's data was updated on the server or on the device. */
    public static final class Updated {
        public final IssueInfo issue;

        public Updated(IssueInfo issue) {
            this.issue = issue;
        }
    }
}
