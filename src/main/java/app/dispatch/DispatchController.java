package app.dispatch;

import android.util.SparseArray;

import java.lang.ref.WeakReference;

import app.download2.RemoteDownloadController;
import app.listeners.MyLibraryGroupListener;

/** Hands the download service's issue changes on to the library screens that show them. */
public final class DispatchController {

    /**
     * The screens told about download changes (RemoteDownloadController's listener). Screens are
     * held weakly, so one that is gone is skipped until it is unregistered.
     */
    public static final class Registry implements RemoteDownloadController.Listener {
        public final SparseArray<Entry> entries = new SparseArray<>();
        private int nextKey;

        /** Adds a screen; the key unregisters it. */
        public int register(MyLibraryGroupListener screen) {
            int key = ++nextKey;
            entries.put(key, new Entry(screen));
            return key;
        }

        public void unregister(int key) {
            entries.remove(key);
        }

        public static final class Entry {
            public final WeakReference<MyLibraryGroupListener> ref;

            public Entry(MyLibraryGroupListener screen) {
                this.ref = new WeakReference<>(screen);
            }
        }
    }
}
