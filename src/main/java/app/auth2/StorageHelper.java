package app.auth2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where the app keeps downloaded content: on the external storage while it is mounted, otherwise
 * in the internal files. update() runs again when storage is mounted or unmounted
 * (StorageReceiver).
 */
public final class StorageHelper {

    public static Context context;
    public static BroadcastReceiver receiver;
    /** The folder name of the app's data (AppConfig.databaseName). */
    public static String databaseName;
    public static volatile boolean externalAvailable;

    private StorageHelper() {
    }

    /** Reads whether the external storage can be written now. */
    public static void update() {
        externalAvailable = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && context != null && context.getExternalFilesDir(null) != null;
    }

    /** The root folder of the app's content. */
    public static File rootDirectory() {
        File root = externalAvailable ? context.getExternalFilesDir(null) : context.getFilesDir();
        return databaseName != null ? new File(root, databaseName) : root;
    }

    /** A cache folder of the given name (made when missing). */
    public static File cacheDirectory(String name) {
        File root = externalAvailable && context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(root, name);
        dir.mkdirs();
        return dir;
    }
}
