// Stand-in for androidx.viewbinding.ViewBindings under an invented alias (fs.ViewFinder);
// findChildViewById hands on to the real ViewBindings.findChildViewById.
package fs;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class ViewFinder {

    private ViewFinder() {
    }

    /** ViewBindings.findChildViewById */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
