// Stand-in for the R8 name of datatransport's com.google.android.datatransport.runtime.logging.Logging
// (e = d with the CCT tag, c = e, a = d). Hands on to the real Logging.
package o5;

import com.google.android.datatransport.runtime.logging.Logging;

public final class a_2 {
    private a_2() {
    }

    public static void e(String message, Object arg) {
        Logging.d("CctTransportBackend", message, arg);
    }

    public static void a(String tag, String message, Object arg) {
        Logging.d(tag, message, arg);
    }

    public static void c(String tag, String message, Throwable e) {
        Logging.e(tag, message, e);
    }
}
