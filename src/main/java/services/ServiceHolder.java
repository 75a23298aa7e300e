package services;

import com.evsanor.pressreader.android.core.Service;

import app.auth2.ServiceManager;

/**
 * Static access to the current service (server registration) for code that has no
 * ServiceManager at hand. All the getters answer the same: the current service of the app's
 * ServiceManager, or null before there is one.
 */
public final class ServiceHolder {
    private ServiceHolder() {
    }

    public static Service current() {
        ServiceManager manager = ServiceManager.instance;
        return manager != null ? manager.getCurrentService() : null;
    }

    public static Service get() {
        return current();
    }

    public static Service getCurrent() {
        return current();
    }

    public static Service getCurrentService() {
        return current();
    }

    public static Service currentService() {
        return current();
    }

    public static Service getService() {
        return current();
    }

    public static Service getActiveService() {
        return current();
    }

    /** The service used when nothing else is chosen: the fallback (preferred) one. */
    public static Service getDefault() {
        ServiceManager manager = ServiceManager.instance;
        if (manager == null) {
            return null;
        }
        Service fallback = manager.getFallback();
        return fallback != null ? fallback : manager.getCurrentService();
    }

    /** The REST base url of the current service, or null. */
    public static String getBaseUrl() {
        Service service = current();
        return service != null ? service.baseUrl : null;
    }
}
