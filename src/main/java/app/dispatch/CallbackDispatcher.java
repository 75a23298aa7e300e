package app.dispatch;

import com.evsanor.pressreader.android.core.Service;

import app.auth.DeviceAuthorizer;
import app.auth2.ErrorDialogBase;
import app.auth2.ReachabilityErrorDialog;
import app.network.ReachabilityCallback;

/**
 * Ends of the DeviceAuthorizer's registration for a server url (kind 11): an error is shown, a
 * registered service is reported once storage is confirmed. In silent mode it is also the one
 * told to show the no-connection dialog the authorizer did not show itself.
 */
public final class CallbackDispatcher implements io.reactivex.functions.Consumer<Object>, ErrorDialogBase.Callback {
    public final DeviceAuthorizer authorizer;
    public final int kind;

    public CallbackDispatcher(DeviceAuthorizer authorizer, int kind) {
        this.authorizer = authorizer;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (value instanceof Throwable) {
            DeviceAuthorizer.handleError(authorizer, (Throwable) value);
        } else {
            authorizer.currentService = (Service) value;
            authorizer.confirmStorage(true);
        }
    }

    @Override
    public void ensureDialogShown() {
        if (authorizer.busy) {
            return;
        }
        authorizer.busy = true;
        ReachabilityErrorDialog dialog = new ReachabilityErrorDialog(authorizer.context);
        dialog.retryCallback = new ReachabilityCallback(authorizer, 4);
        dialog.cancelCallback = () -> authorizer.busy = false;
        dialog.error = authorizer.error;
        dialog.showError();
    }
}
