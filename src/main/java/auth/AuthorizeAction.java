package auth;

import com.evsanor.pressreader.android.core.Service;

import java.util.concurrent.Callable;

import app.api.ServiceInfoResult;
import app.auth.DeviceAuthorizer;

/**
 * Registers the device with the service found at the authorizer's service URL (named in the
 * service info); run off the main thread.
 */
public final class AuthorizeAction implements Callable<Service> {
    public final DeviceAuthorizer authorizer;
    public final ServiceInfoResult serviceInfo;
    public final int kind;

    public AuthorizeAction(DeviceAuthorizer authorizer, ServiceInfoResult serviceInfo, int kind) {
        this.authorizer = authorizer;
        this.serviceInfo = serviceInfo;
        this.kind = kind;
    }

    @Override
    public Service call() throws Exception {
        return authorizer.deviceRegistry.registerDevice(authorizer.serviceUrl, serviceInfo.serviceName);
    }
}
