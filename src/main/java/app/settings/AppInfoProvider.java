package app.settings;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.gson.JsonObject;

/** Describes the installed app (id, name, version) for ClientInfo.app. */
public final class AppInfoProvider {
    public final Context context;

    public AppInfoProvider(Context context) {
        this.context = context;
    }

    /** {id, name, version, build} of this package; version and build are left out if unknown. */
    public JsonObject getAppInfo() {
        JsonObject json = new JsonObject();
        String packageName = context.getPackageName();
        json.addProperty("id", packageName);
        json.addProperty("name", String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager())));
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            if (info.versionName != null) {
                json.addProperty("version", info.versionName);
            }
            json.addProperty("build", info.versionCode);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            // an unknown package gives no version
        }
        return json;
    }
}
