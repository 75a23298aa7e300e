package navigation;

import android.app.Activity;
import android.content.Context;

/** Finds the screen (activity) that a view's context belongs to, for actions that need one. */
public final class Navigator {
    private Navigator() {
    }

    /** The activity behind the context (unwrapping themed wrappers), or null when there is none. */
    public static Activity from(Context context) {
        return context != null ? ActivityTracker.getActivity(context) : null;
    }
}
