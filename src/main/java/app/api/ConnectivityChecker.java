/*
 * Answers whether a service can be reached. With no network connection the answer is no. Otherwise
 * the configured assumeReachable flag can settle it, or a ping request is tried with the caller's
 * timeout and then once more with a longer one.
 */
package app.api;

import app.auth2.NetworkUtils;
import app.settings.AppConfig;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.exception.ResponseException;

public final class ConnectivityChecker {

    public final boolean assumeReachable;

    public ConnectivityChecker(AppConfig appConfig) {
        pp.i_2.f(appConfig, "appConfiguration");
        this.assumeReachable = appConfig.network.assumeReachable;
    }

    public final boolean isReachable(Service service, int timeout) {
        if (!NetworkUtils.isNetworkConnected()) {
            return false;
        }
        boolean isLocal = service != null && service.isLocal;
        if (isLocal) {
            // A local service gets at least one second, so 300 becomes 1000 while 2000 stays as it
            // is.
            timeout = Math.max(timeout, 1000);
        }
        // The second try waits 5 s for a local service and 30 s for any other.
        int retryTimeout = isLocal ? 5000 : 30000;
        // The checks short-circuit in order: with assumeReachable set no ping is sent, and the
        // retry runs only if the first ping fails.
        return this.assumeReachable || ping(service, timeout) || ping(service, retryTimeout);
    }

    public final boolean ping(Service service, int timeout) {
        ApiRequest apiRequest = new ApiRequest("ping", false);
        apiRequest.useCache = false;
        apiRequest.logErrors = false;
        try {
            apiRequest.executeWithTimeouts(service, null, timeout, timeout);
            return true;
        } catch (ResponseException e) {
            // the server answered, so it is reachable
            ju.a_2.a.d(e);
            return true;
        } catch (Exception e) {
            ju.a_2.a.d(e);
            return false;
        }
    }
}
