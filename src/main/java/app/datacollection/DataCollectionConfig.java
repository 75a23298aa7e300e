/*
 * Decides whether data collection starts enabled for a named instance. A stored preference wins;
 * failing that, a manifest meta-data boolean is used; failing both, the value is true. The flag is
 * computed once in the constructor, and the publisher is only kept.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import compat.ContextHelper;
import publishing.EventPublisher;

public final class DataCollectionConfig {
    public boolean dataCollectionEnabled;
    public final EventPublisher settings;

    public DataCollectionConfig(Context context, String name, EventPublisher publisher) {
        Context storageContext = ContextHelper.StorageApi.storageContext(context);
        // The preferences file is keyed by name, so instances with different names keep separate
        // flags; mode 0 is private access.
        SharedPreferences sharedPreferences = storageContext.getSharedPreferences("com.google.firebase.common.prefs:" + name, 0);
        this.settings = publisher;
        boolean enabled = true;
        if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
            enabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            // Fall back to the manifest meta-data when no preference has been stored
            try {
                PackageManager packageManager = storageContext.getPackageManager();
                if (packageManager != null) {
                    // Flag 128 is PackageManager.GET_META_DATA; without it metaData would come
                    // back empty.
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(storageContext.getPackageName(), 128);
                    if (applicationInfo != null) {
                        BaseBundle metaData = applicationInfo.metaData;
                        if (metaData != null && metaData.containsKey("firebase_data_collection_default_enabled")) {
                            enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        // The value is still true here when neither source had the key or the package lookup threw
        // NameNotFoundException.
        this.dataCollectionEnabled = enabled;
    }
}
