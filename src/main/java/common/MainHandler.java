package common;

import android.os.Handler;

/** The main thread's Handler, made once by the app container. */
public final class MainHandler {

    public static Handler handler;

    private MainHandler() {
    }

    public static void post(Runnable runnable) {
        handler.post(runnable);
    }
}
