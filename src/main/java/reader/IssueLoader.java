package reader;

/** The issue lookups by issue id (IssueInfo/GetIssueInfo): each request asks for one issue. */
public final class IssueLoader {
    /** Issues asked for by one issue-info request. */
    public static final int requestCount = 1;

    private IssueLoader() {
    }
}
