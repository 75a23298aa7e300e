package app.auth2;

import app.reader.newspaper.IssueInfo;

/** The catalog entry loaded for an open issue, handed to the viewer once it is read. */
public final class IssueResult {
    public final IssueInfo issue;

    public IssueResult(IssueInfo issue) {
        this.issue = issue;
    }
}
