package selection;

/** Posted when the user starts selecting issues in the library (a long press on one). */
public final class IssueSelectionEvent {
    public final long issueId;

    public IssueSelectionEvent(long issueId) {
        this.issueId = issueId;
    }
}
