package app.auth2;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.evsanor.pressreader.android.core.net.AuthService;
import com.evsanor.pressreader.android.view.model.UserInfo;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import app.settings.AppConfig;
import bus.EventBus;
import events.LogoutEvent;

/**
 * Keeps the services (server registrations) the app knows, by name, and which one is current.
 * The services are rows of the SQLite table "services" (written by AuthorizationManager at
 * registration, read here by {@link #load()}); the name of the current one is kept in the shared
 * preferences "services" by {@link #persist()}.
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
    public final ServiceEvents serviceAdded = new ServiceEvents();
    /** Where the next login came from (reported with its LoginEvent). */
    public String pendingLoginSource;
    /** The configured server: its key names the service the reading statistics go to (SendBatchTask). */
    public Service defaultServer;
    /** The app configuration (set by the app container when it makes the services). */
    public app.settings.AppConfig config;
    public String currentName;
    public final SharedPreferences preferences;

    public final DatabaseHelper database;

    public ServiceManager(Context context) {
        this(context, DatabaseHelper.instance != null ? DatabaseHelper.instance
                : new DatabaseHelper(context, TextUtils.isEmpty(AppConfig.databaseName) ? "Newsstand" : AppConfig.databaseName));
    }

    /** As the account details component builds it (SwitchingProvider id 2). */
    public ServiceManager(Context context, DatabaseHelper database, app.settings.AccountManager accountManager,
            AppConfig appConfig, app.device.DeviceService deviceService) {
        this(context, database);
        this.accountManager = accountManager;
        this.deviceService = deviceService;
    }

    /** The account settings store and the device identity, when the component gave them. */
    public app.settings.AccountManager accountManager;
    public app.device.DeviceService deviceService;

    public ServiceManager(Context context, DatabaseHelper database) {
        this.preferences = context.getSharedPreferences("services", Context.MODE_PRIVATE);
        this.database = database;
        load();
        instance = this;
    }

    /** Reads the services from the services table, and the name of the current one. */
    public final void load() {
        this.currentName = this.preferences.getString("current", null);
        List<Service> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = this.database.open().query("services", null, null, null, null, null, "_id");
            while (cursor.moveToNext()) {
                list.add(readService(cursor));
            }
            for (Service service : list) {
                service.baseUrl = storage.ServiceRepository.loadBaseUrl(this.database.open(), service.id);
            }
        } catch (Exception e) {
            ju.a_2.a(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        synchronized (this.services) {
            this.services.clear();
            for (Service service : list) {
                this.services.put(service.getName(), service);
            }
        }
    }

    /** One row of the services table (columns as AuthorizationManager.finishRegistration writes them). */
    public static Service readService(Cursor cursor) {
        Service service = new Service();
        service.id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
        service.name = text(cursor, "name");
        service.displayName = text(cursor, "display_name");
        service.clientName = text(cursor, "client_name");
        service.url = text(cursor, "url");
        service.applicationUrl = text(cursor, "application_url");
        service.userName = text(cursor, "user_name");
        service.activationNumber = text(cursor, "activation_number");
        // A stored registration that holds its activation number is signed in (authorized).
        service.authorized = !TextUtils.isEmpty(service.activationNumber);
        int typeColumn = cursor.getColumnIndex("activation_type");
        service.type = typeColumn >= 0 && cursor.getInt(typeColumn) == 1 ? Service.Type.RegisteredUser : Service.Type.DeviceAccount;
        service.activationId = text(cursor, "activation_id");
        service.onlineViewUrl = text(cursor, "online_view_url");
        service.logonName = text(cursor, "logon_name");
        service.fullName = text(cursor, "full_name");
        service.photoUrl = text(cursor, "photo_url");
        int accountColumn = cursor.getColumnIndex("account_number");
        service.accountNumber = accountColumn >= 0 ? cursor.getLong(accountColumn) : -1;
        String userInfo = text(cursor, "user_info");
        if (!TextUtils.isEmpty(userInfo)) {
            try {
                JsonObject json = JsonParser.parseString(userInfo).getAsJsonObject();
                service.userInfo = new UserInfo(json, json, json);
            } catch (Exception e) {
                ju.a_2.a(e);
            }
        }
        return service;
    }

    private static String text(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index >= 0 && !cursor.isNull(index) ? cursor.getString(index) : null;
    }

    /**
     * Forgets a service: its row, its ticket and, when it was current, the current mark. With
     * notify a LogoutEvent is posted for it.
     */
    public final void removeService(String name, boolean notify) {
        Service removed;
        synchronized (this.services) {
            removed = this.services.remove(name);
        }
        try {
            SQLiteDatabase db = this.database.open();
            db.delete("services", "name=?", new String[]{name});
        } catch (Exception e) {
            ju.a_2.a(e);
        }
        if (name != null && name.equals(this.currentName)) {
            this.currentName = null;
        }
        persist();
        if (removed != null) {
            AuthService.clear(removed);
            if (notify) {
                EventBus.INSTANCE.post(new LogoutEvent(removed));
            }
        }
    }

    /** Stores which service is current (the services themselves are rows of the services table). */
    public final void persist() {
        this.preferences.edit().putString("current", this.currentName).apply();
    }

    public final List<Service> getServices() {
        synchronized (this.services) {
            return new ArrayList<>(this.services.values());
        }
    }

    /** The services; with authorizedOnly, only those with a signed-in (not anonymous) account. */
    public final List<Service> getServices(boolean authorizedOnly) {
        List<Service> all = getServices();
        if (!authorizedOnly) {
            return all;
        }
        ArrayList<Service> authorized = new ArrayList<>();
        for (Service service : all) {
            if (!service.isAnonymous()) {
                authorized.add(service);
            }
        }
        return authorized;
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

    /**
     * Looks up the service named by the catalog key and hands it, with the issue id, to the
     * handler on the main thread; nothing is handed on when no such service is known. The returned
     * subscription cancels the hand-over.
     */
    public final io.reactivex.disposables.Disposable create(String catalogKey, String issueId, io.reactivex.functions.BiConsumer<Service, String> handler) {
        return io.reactivex.Maybe.fromCallable(() -> getService(catalogKey))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(service -> handler.accept(service, issueId));
    }

    public final Service findByName(String name) {
        return getService(name);
    }

    /** The service with this row id; no id (null or 0) means the current service. */
    public final Service findById(Long id) {
        if (id == null || id <= 0) {
            return getCurrentService();
        }
        synchronized (this.services) {
            for (Service service : this.services.values()) {
                if (service.id == id) {
                    return service;
                }
            }
        }
        return null;
    }

    /** The service with the given row id, or null. */
    public final Service getById(long id) {
        return getServiceById(id);
    }

    /** The service with the given row id, or null (also for a null id). */
    public final Service getServiceById(Long id) {
        if (id == null) {
            return null;
        }
        synchronized (this.services) {
            for (Service service : this.services.values()) {
                if (service.id == id) {
                    return service;
                }
            }
        }
        return null;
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
            return this.services.isEmpty() ? null : this.services.values().iterator().next();
        }
    }

    public final Service getCurrent() {
        return getCurrentService();
    }

    /** The service requests go to: the same as the current one. */
    public final Service getActiveService() {
        return getCurrentService();
    }

    public final Service getService() {
        return getCurrentService();
    }

    public final Service currentService() {
        return getCurrentService();
    }

    /** The service the user works with now (the current one). */
    public final Service activeService() {
        return getCurrentService();
    }

    public final Service getSelectedService() {
        return getCurrentService();
    }

    public final Service getServiceByName(String name) {
        return getService(name);
    }

    public final Service findService(String name) {
        return getService(name);
    }

    /** The preferred service (see {@link #getFallback()}). */
    public final Service getPreferred() {
        return getFallback();
    }

    /** The services that hold an activation (registered device or signed-in user). */
    public final List<Service> getAuthorizedServices() {
        List<Service> authorized = new ArrayList<>();
        synchronized (this.services) {
            for (Service service : this.services.values()) {
                if (service.isAuthorized()) {
                    authorized.add(service);
                }
            }
        }
        return authorized;
    }

    public final void setCurrentService(Service service) {
        this.currentName = service != null ? service.getName() : null;
        persist();
        // the home feed follows the current service: its provider, then the open feed (FeedChangedEvent)
        app.feed.FeedProviderFactory.factory.create();
        EventBus.INSTANCE.post(new events.FeedChangedEvent());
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
    /** Hands each newly registered service on to the subscribers of {@link #subject}. */
    public static final class ServiceEvents {
        public final io.reactivex.subjects.PublishSubject<Service> subject = io.reactivex.subjects.PublishSubject.create();

        public void a(Service service) {
            // A new registration holds the activation number the server gave it: it is authorized.
            service.authorized = !TextUtils.isEmpty(service.activationNumber);
            app.component2.AppContainer.getInstance().getExternalAuthManager().setSocialEnabled(service);
            subject.onNext(service);
        }
    }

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
                // A service registered again is a new object under the same name: a change too, or the
                // reachability cache would keep the old one (the lists are compared by identity).
                hash = hash * 31 + System.identityHashCode(service);
            }
            return hash;
        }
    }
}
