package app.auth2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Keeps the services (server registrations) the app knows, by name, and which one is current.
 * The list is kept in the shared preferences "services" (as JSON) by {@link #persist()}.
 */
public class ServiceManager {
    /** The manager the app created; the static helpers (ServiceHolder) read the current service here. */
    public static volatile ServiceManager instance;
    public static final Hasher hasher = new Hasher();

    public final LinkedHashMap<String, Service> services = new LinkedHashMap<>();
    /** The same map as {@link #services}. */
    public final LinkedHashMap<String, Service> serviceMap = services;
    public final LinkedHashMap<String, Service> servicesMap = services;
    /** Emits each service as it is registered. */
    public final zo.b_2<Service> serviceAdded = new zo.b_2<>();
    /** Where the next login came from (reported with its LoginEvent). */
    public String pendingLoginSource;
    /** The service used when none is registered. */
    public Service defaultServer;
    public String currentName;
    public final SharedPreferences preferences;

    public ServiceManager(Context context) {
        this.preferences = context.getSharedPreferences("services", Context.MODE_PRIVATE);
        load();
        instance = this;
    }

    public final void load() {
        String json = this.preferences.getString("list", null);
        this.currentName = this.preferences.getString("current", null);
        if (json == null) {
            return;
        }
        List<Service> list = new Gson().fromJson(json, new TypeToken<List<Service>>() {
        }.getType());
        synchronized (this.services) {
            this.services.clear();
            if (list != null) {
                for (Service service : list) {
                    this.services.put(service.getName(), service);
                }
            }
        }
    }

    /** Stores the services and the current one. */
    public final void persist() {
        String json;
        synchronized (this.services) {
            json = new Gson().toJson(new ArrayList<>(this.services.values()));
        }
        this.preferences.edit().putString("list", json).putString("current", this.currentName).apply();
    }

    public final List<Service> getServices() {
        synchronized (this.services) {
            return new ArrayList<>(this.services.values());
        }
    }

    public final int getServicesCount() {
        synchronized (this.services) {
            return this.services.size();
        }
    }

    public final int count() {
        return getServicesCount();
    }

    public final Service getService(String name) {
        if (name == null) {
            return null;
        }
        synchronized (this.services) {
            return this.services.get(name);
        }
    }

    public final Service findByName(String name) {
        return getService(name);
    }

    /** The current service: the one chosen last, else the primary one, else the first. */
    public final Service getCurrentService() {
        synchronized (this.services) {
            Service current = getService(this.currentName);
            if (current != null) {
                return current;
            }
            for (Service service : this.services.values()) {
                if (service.isPrimary) {
                    return service;
                }
            }
            return this.services.isEmpty() ? this.defaultServer : this.services.values().iterator().next();
        }
    }

    public final Service getCurrent() {
        return getCurrentService();
    }

    public final Service getService() {
        return getCurrentService();
    }

    public final Service currentService() {
        return getCurrentService();
    }

    public final void setCurrentService(Service service) {
        this.currentName = service != null ? service.getName() : null;
        persist();
    }

    /** The service to fall back on: the first preferred one, else the first. */
    public final Service getFallback() {
        synchronized (this.services) {
            for (Service service : this.services.values()) {
                if (service.preferred) {
                    return service;
                }
            }
            return this.services.isEmpty() ? null : this.services.values().iterator().next();
        }
    }

    public final boolean isAuthorized(Service service) {
        return service != null && service.isAuthorized() && getService(service.getName()) != null;
    }

    /** The account of the current service, from the REST API. */
    public static co.v_2<JsonElement> fetchAccountInfo() {
        ServiceManager manager = instance;
        return new ApiRequest(manager != null ? manager.getCurrentService() : null, "v1/accounts/current").get();
    }

    /** A hash of a service list (names, urls, reachability marks) to tell whether it changed. */
    public static final class Hasher {
        public long hash(Collection<Service> services) {
            long hash = 17;
            if (services == null) {
                return hash;
            }
            for (Service service : services) {
                hash = hash * 31 + (service.getName() == null ? 0 : service.getName().hashCode());
                hash = hash * 31 + (TextUtils.isEmpty(service.baseUrl) ? 0 : service.baseUrl.hashCode());
                hash = hash * 31 + (service.preferred ? 1 : 0) + (service.local ? 2 : 0);
            }
            return hash;
        }
    }
}
