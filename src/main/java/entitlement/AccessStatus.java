package entitlement;

import access.IssueAccessStatus;

/** The server's answer on access to an issue; state is what the reader may do. */
public final class AccessStatus {
    public final IssueAccessStatus state;

    public AccessStatus(IssueAccessStatus state) {
        this.state = state;
    }
}
