// Stand-in for the R8 name of com.google.firebase.crashlytics.FirebaseCrashlytics (a = recordException).
// Firebase Crashlytics is not on the class path (its dependencies clash with the served Firebase set), and crash
// reporting is an outside service, so a recorded exception is written to the log here.
package j9;

import android.util.Log;

public final class f_2 {
    public void a(Throwable e) {
        Log.w("FirebaseCrashlytics", "Recorded non-fatal exception", e);
    }
}
