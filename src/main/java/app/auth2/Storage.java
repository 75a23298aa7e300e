package app.auth2;

import android.content.Context;

import java.io.File;

import app.component2.AppContainer;

/** Folders of the app's own storage. */
public final class Storage {
    private Storage() {
    }

    /** The folder of that name in the app's cache folder, created when missing. */
    public static File getDir(String name) {
        Context context = AppContainer.getInstance().context;
        File dir = new File(context.getCacheDir(), name);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IllegalStateException("Cannot create " + dir);
        }
        return dir;
    }
}
