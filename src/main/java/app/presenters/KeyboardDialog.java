package app.presenters;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** A dialog with a text field; it shows or hides the soft keyboard for that field. */
public class KeyboardDialog extends Dialog {
    public KeyboardDialog(Context context) {
        super(context);
    }

    /** Shows the keyboard for the view (or hides it); a null view means the dialog's focused view. */
    public void showKeyboard(boolean show, View view) {
        View target = view != null ? view : getCurrentFocus();
        if (target == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            manager.showSoftInput(target, 0);
        } else {
            manager.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }
}
