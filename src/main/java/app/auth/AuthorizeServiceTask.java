package app.auth;

import com.evsanor.pressreader.android.core.Service;

import java.util.concurrent.Callable;

/**
 * Signs the user in to the chosen service with the user name and password typed. A service that
 * was registered before under that name is unregistered first (its token is kept for the
 * settings upload).
 */
public final class AuthorizeServiceTask implements Callable<Service> {
    public final DeviceAuthorizer authorizer;
    public final Service currentService;
    public final String serviceName;
    public final String userName;
    public final String password;
    public final String clientName;

    public AuthorizeServiceTask(DeviceAuthorizer authorizer, Service currentService, String serviceName, String userName,
                                String password, String clientName) {
        this.authorizer = authorizer;
        this.currentService = currentService;
        this.serviceName = serviceName;
        this.userName = userName;
        this.password = password;
        this.clientName = clientName;
    }

    @Override
    public Service call() throws Exception {
        if (currentService != null) {
            authorizer.deviceRegistry.deauthorize(currentService, false);
        }
        return authorizer.deviceRegistry.authorize(serviceName, userName, password, clientName);
    }
}
