package app.auth;

/** Retry of a failed authorization check: checks the current service's authorization again. */
public final class AuthRetryCallback implements fo.a_2 {
    public final DeviceAuthorizer authorizer;
    public final String ticketKey;
    public final String clientName;
    public final int kind;

    public AuthRetryCallback(DeviceAuthorizer authorizer, String ticketKey, String clientName, int kind) {
        this.authorizer = authorizer;
        this.ticketKey = ticketKey;
        this.clientName = clientName;
        this.kind = kind;
    }

    @Override
    public void run() {
        authorizer.checkAuthorization(ticketKey, clientName);
    }
}
