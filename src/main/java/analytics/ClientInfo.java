package analytics;

import com.google.gson.JsonObject;

/**
 * The client description sent with analytics and API calls: the device, operating system, app and
 * session objects. AppConfig.updateDeviceInfo replaces all four.
 */
public final class ClientInfo {
    public static volatile JsonObject device;
    public static volatile JsonObject os;
    public static volatile JsonObject app;
    public static volatile JsonObject session;

    private ClientInfo() {
    }

    /** All four parts in one object ({device, os, app, session}); parts not set yet are left out. */
    public static JsonObject toJson() {
        JsonObject json = new JsonObject();
        if (device != null) json.add("device", device);
        if (os != null) json.add("os", os);
        if (app != null) json.add("app", app);
        if (session != null) json.add("session", session);
        return json;
    }
}
