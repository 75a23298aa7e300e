// Stand-in for comScore's analytics library (com.comscore:android-analytics 6.5.0, served, but its measurement
// engine is a native library built for devices only, so under Robolectric it measures nothing): keeps the
// publishers configured and whether it was started; once started, each view event is kept in `views` and logged.
package com.comscore;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Analytics {
    private static final Configuration configuration = new Configuration();
    private static volatile boolean started;
    public static final List<Map<String, String>> views = new CopyOnWriteArrayList<>();

    private Analytics() {
    }

    public static Configuration getConfiguration() {
        return configuration;
    }

    public static void start(Context context) {
        started = true;
    }

    public static boolean isStarted() {
        return started;
    }

    public static void notifyViewEvent(Map<String, String> labels) {
        if (!started) {
            return;
        }
        views.add(new HashMap<>(labels));
        Log.d("comScore", "view " + labels);
    }
}
