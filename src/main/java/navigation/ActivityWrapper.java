package navigation;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

/** A screen (activity) found for a context, held weakly so a closed screen can go. */
public final class ActivityWrapper {
    private final WeakReference<Activity> activity;

    public ActivityWrapper(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    /** The activity, or null once it has been destroyed and collected. */
    public Activity getActivity() {
        return activity.get();
    }

    /** Finds the screen behind a context (see ActivityTracker.registry). */
    public static final class Registry {
        /** The screen the context belongs to, or null when it belongs to none. */
        public ActivityWrapper find(Context context) {
            Activity found = context != null ? ActivityTracker.getActivity(context) : null;
            return found != null ? new ActivityWrapper(found) : null;
        }
    }
}
