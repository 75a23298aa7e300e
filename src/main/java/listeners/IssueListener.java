package listeners;

import app.reader.newspaper.IssueInfo;

/** Told when the reader taps an issue in a feed block. */
public interface IssueListener {
    void onIssueClick(IssueInfo issue);
}
