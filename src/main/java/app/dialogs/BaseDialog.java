package app.dialogs;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.pacificmagazines.newidea.R;

import util.Density;

/** A dialog in the app's dialog theme that sizes its window itself (sizeWindow). */
public class BaseDialog extends AppCompatDialog {
    public BaseDialog(Context context) {
        super(context, R.style.Theme_Pressreader_Info_Dialog_Alert);
    }

    /** By default the window takes nine tenths of the display width. */
    public void sizeWindow() {
        if (getWindow() == null) {
            return;
        }
        Point size = Density.displaySize(getContext());
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getWindow().getAttributes());
        lp.width = (int) (size.x * 0.9);
        getWindow().setAttributes(lp);
    }
}
