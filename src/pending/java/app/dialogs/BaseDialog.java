package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import util.Density;

/**
 * Base of the app's plain (non-fragment) dialogs. sizeWindow fits the window to the screen:
 * by default 90% of the display width; dialogs with their own size override it.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public void sizeWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        Point size = Density.displaySize(getContext());
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(window.getAttributes());
        lp.width = (int) (size.x * 0.9);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    protected void onStart() {
        super.onStart();
        sizeWindow();
    }
}
