package popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.PopupWindow;

/** A popup window with a plain background, so a tap outside it closes it. */
public class BasePopupWindow extends PopupWindow {
    public final Context context;

    public BasePopupWindow(Context context) {
        super(context);
        this.context = context;
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }
}
