package handlers;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

/** A small popup of actions anchored to a view; dismiss() closes it. */
public class ActionPopup extends PopupWindow {
    public ActionPopup(Context context, View content) {
        super(content, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
    }
}
