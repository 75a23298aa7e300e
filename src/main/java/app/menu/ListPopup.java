package app.menu;

import android.content.Context;
import android.widget.ListPopupWindow;

/** A drop-down list of choices anchored to a view (a sort order, a display option). */
public class ListPopup extends ListPopupWindow {
    public ListPopup(Context context) {
        super(context);
    }
}
