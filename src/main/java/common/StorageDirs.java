package common;

import android.content.Context;

import java.io.File;

/** The app's named storage directories (under its files directory). */
public final class StorageDirs {
    /** The files directory of the app; set at start-up by {@link #init(Context)}. */
    public static volatile File root;

    private StorageDirs() {
    }

    public static void init(Context context) {
        root = context.getFilesDir();
    }

    /** The directory of that name, created if needed. */
    public static File getDirectory(String name) {
        File base = root;
        if (base == null) {
            throw new IllegalStateException("StorageDirs.init was not called");
        }
        File dir = new File(base, name);
        dir.mkdirs();
        return dir;
    }
}
