package configuration;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.pacificmagazines.newidea.R;

/**
 * The server paths and the app build that the statistics requests name (ModuleFactory kind 2
 * makes the ArticleStats of it). path is the primary services path and alternatePath the one
 * used when the configuration asks for the alternate url; version and buildNumber are the
 * installed app's.
 */
public final class ServiceConfig {
    public final String path;
    public final String alternatePath;
    public final String version;
    public final String key;
    public final String ids;
    public final String resId;
    public final String modes;
    public final String format;
    private final int buildNumber;

    public ServiceConfig(Context context) {
        this.path = context.getString(R.string.server_path);
        this.alternatePath = context.getString(R.string.server_alternate_path);
        this.key = context.getString(R.string.service_config_key);
        this.ids = context.getString(R.string.service_config_ids);
        this.resId = context.getString(R.string.service_config_res_id);
        this.modes = context.getString(R.string.service_config_modes);
        this.format = context.getString(R.string.service_config_format);
        String versionName = "";
        int versionCode = 0;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName != null ? info.versionName : "";
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The running app always finds itself; an unknown build reports 0.
        }
        this.version = versionName;
        this.buildNumber = versionCode;
    }

    /** The installed app's version code. */
    public int getBuildNumber() {
        return buildNumber;
    }
}
