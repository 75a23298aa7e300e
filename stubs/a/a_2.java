// Stand-in for the Crashlytics internal Logger under its R8 name a.a_2 (Crashlytics is not served):
// the shared logger J writes to the Android log under the "FirebaseCrashlytics" tag.
package a;

import android.util.Log;

public final class a_2 {
    public static final a_2 J = new a_2("FirebaseCrashlytics");

    public final String tag;

    public a_2(String tag) {
        this.tag = tag;
    }

    /** Debug message. */
    public void q(String message) {
        Log.d(tag, message);
    }

    /** Warning, with an optional cause. */
    public void M(String message, Throwable cause) {
        Log.w(tag, message, cause);
    }
}
