package views;

import android.view.View;

/** Small helpers on views. */
public final class ViewExtensions {

    private ViewExtensions() {
    }

    /** Runs the action on the view's thread after the current layout pass (View.post). */
    public static boolean post(View view, Runnable action) {
        return view.post(action);
    }
}
