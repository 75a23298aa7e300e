package access;

/** Whether the reader may open an issue: allowed, not allowed, or not known (no answer). */
public enum IssueAccessStatus {
    ALLOWED,
    DENIED,
    UNKNOWN
}
