package app.auth2;

import android.content.Context;

import java.io.File;

/** Where the app keeps its own files: the external files folder when mounted, else the internal one. */
public final class AppFiles {
    private AppFiles() {
    }

    public static File getFilesDirectory(Context context) {
        File external = context.getExternalFilesDir(null);
        return external != null ? external : context.getFilesDir();
    }
}
