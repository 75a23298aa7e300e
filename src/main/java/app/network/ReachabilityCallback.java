package app.network;

import app.auth.DeviceAuthorizer;
import app.auth2.ErrorDialogBase;

/**
 * "Retry" of the no-connection dialog shown before the first registration: the authorizer is
 * free again and starts over (kind 4).
 */
public final class ReachabilityCallback implements ErrorDialogBase.RetryListener {
    public final DeviceAuthorizer authorizer;
    public final int kind;

    public ReachabilityCallback(DeviceAuthorizer authorizer, int kind) {
        this.authorizer = authorizer;
        this.kind = kind;
    }

    @Override
    public void onRetry() {
        authorizer.busy = false;
        authorizer.authorize();
    }
}
