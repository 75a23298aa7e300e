// Stand-in for the R8 name fs.d0_2 whose static i(view, id) is
// androidx.viewbinding.ViewBindings.findChildViewById (moved there by R8); hands it on.
package fs;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class d0_2 {

    private d0_2() {
    }

    /** ViewBindings.findChildViewById */
    public static <T extends View> T i(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
