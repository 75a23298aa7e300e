package files;

import android.content.Context;
import android.os.StatFs;

import java.io.File;

/**
 * Where issues can be stored and how much room a location has. internalOnly is set on devices
 * where only the internal memory may be used (then no storage question is asked).
 */
public final class StorageUtils {
    /** Name of the app's folder inside a storage location. */
    public static final String appFolderName = "Newsstand";
    public static boolean internalOnly;

    private StorageUtils() {
    }

    /** Bytes of a location: its whole size when total, else what is free; 0 when it can't be read. */
    public static long getSpace(boolean total, File dir) {
        if (dir == null) {
            return 0L;
        }
        try {
            File existing = dir;
            while (existing != null && !existing.exists()) {
                existing = existing.getParentFile();
            }
            if (existing == null) {
                return 0L;
            }
            StatFs stat = new StatFs(existing.getPath());
            return total ? stat.getTotalBytes() : stat.getAvailableBytes();
        } catch (IllegalArgumentException e) {
            ju.a_2.a(e);
            return 0L;
        }
    }

    /**
     * The app's folder in its default place: the internal memory when internal is asked for or no
     * external storage is mounted, else the app's directory on the external storage.
     */
    public static File getDefaultStorage(boolean internal) {
        Context context = app.auth2.StorageHelper.context;
        File external = internal || internalOnly ? null : context.getExternalFilesDir(null);
        return external != null ? new File(external, appFolderName) : getInternalDir(context);
    }

    /** The app's folder in the internal memory. */
    public static File getInternalDir(Context context) {
        return new File(context.getFilesDir(), appFolderName);
    }
}
