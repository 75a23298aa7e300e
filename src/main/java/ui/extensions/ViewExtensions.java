package ui.extensions;

import android.view.View;

/** Java calls of the view extensions of ViewExtensionsKt. */
public final class ViewExtensions {

    private ViewExtensions() {
    }

    /** Sets the top and bottom margins; a null one stays as it is. mask is the default-argument mask of the call, unused. */
    public static void setMargins(View view, Integer top, Integer bottom, int mask) {
        ViewExtensionsKt.setMargins(view, top, bottom);
    }
}
