package analytics;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

/**
 * The Spoor tracking client of the app, set up once (init) when the build enables Spoor
 * (AppConfig.OemBuildParams.enableSpoor): the device's Spoor id, the session id, and the Gson and
 * http client the page views are sent with. instance stays null while Spoor is off.
 */
public final class Spoor {
    public static volatile Spoor instance;

    public final String id;
    public final String sessionId;
    public final Gson gson;
    public final OkHttpClient client;

    public Spoor(String id, String sessionId, Gson gson, OkHttpClient client) {
        this.id = id;
        this.sessionId = sessionId;
        this.gson = gson;
        this.client = client;
    }

    public static Spoor init(String id, String sessionId) {
        Spoor spoor = new Spoor(id, sessionId, new Gson(), new OkHttpClient());
        instance = spoor;
        return spoor;
    }
}
