package app.server;

import android.content.SharedPreferences;

/**
 * The content server the app talks to: the service path of the build (R.string.server_path), or
 * a test server chosen in the debug settings ("debug_mode.server_mode"). One instance is shared.
 */
public final class ServerConfig {
    /** Guards the creation of {@link #instance}. */
    public static final class Lock {
    }

    public static final Lock LOCK = new Lock();
    public static ServerConfig instance;

    public final String productionPath;
    public final SharedPreferences preferences;

    public ServerConfig(String productionPath, SharedPreferences preferences) {
        this.productionPath = productionPath;
        this.preferences = preferences;
    }

    /** "Productive" unless debug mode picked a test server. */
    public String getServerMode() {
        if (this.preferences.getBoolean("debug_mode", false)) {
            return this.preferences.getString("debug_mode.server_mode", "Productive");
        }
        return "Productive";
    }

    /** The service path for the current server mode. */
    public String getServicePath() {
        String mode = getServerMode();
        switch (mode) {
            case "test/dq":
                return "test/dq/services";
            case "test/devuser":
                return "test/devuser-dq/services";
            case "test/qa":
                return "test/qa/services";
            default:
                return this.productionPath;
        }
    }
}
