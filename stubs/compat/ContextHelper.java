// Stand-in for the library helper that the Firebase data collection settings read their
// preferences through (an invented alias, compat.ContextHelper): StorageApi.storageContext is
// the device protected storage context from androidx.core ContextCompat on API 24 and later,
// and the given context below that.
package compat;

import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;

public final class ContextHelper {

    private ContextHelper() {
    }

    public static final class StorageApi {

        private StorageApi() {
        }

        public static Context storageContext(Context context) {
            if (Build.VERSION.SDK_INT < 24) {
                return context;
            }
            return ContextCompat.createDeviceProtectedStorageContext(context);
        }
    }
}
