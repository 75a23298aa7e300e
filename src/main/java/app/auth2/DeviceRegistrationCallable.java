package app.auth2;

import com.evsanor.pressreader.android.core.Service;

import java.util.concurrent.Callable;

import app.auth.DeviceAuthorizer;

/** Registers the device (an anonymous device account) at the configured service. */
public final class DeviceRegistrationCallable implements Callable<Service> {
    public final DeviceAuthorizer authorizer;
    public final int kind;

    public DeviceRegistrationCallable(DeviceAuthorizer authorizer, int kind) {
        this.authorizer = authorizer;
        this.kind = kind;
    }

    @Override
    public Service call() throws Exception {
        return authorizer.deviceRegistry.getDefaultService();
    }
}
