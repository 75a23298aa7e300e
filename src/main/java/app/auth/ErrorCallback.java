package app.auth;

import com.evsanor.pressreader.android.core.Service;

import io.reactivex.functions.Consumer;

/**
 * Ends of the DeviceAuthorizer's requests; kind picks which. Kind 0 takes the service a user
 * signed in to (reported once storage is confirmed); kind 1 takes the error of the device
 * registration and shows it.
 */
public final class ErrorCallback implements Consumer<Object> {
    public final DeviceAuthorizer authorizer;
    public final int kind;

    public ErrorCallback(DeviceAuthorizer authorizer, int kind) {
        this.authorizer = authorizer;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
                authorizer.currentService = (Service) value;
                authorizer.confirmStorage(true);
                return;
            default:
                DeviceAuthorizer.handleError(authorizer, (Throwable) value);
        }
    }
}
