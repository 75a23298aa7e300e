package app.popups;

import android.app.AlertDialog;
import android.content.Context;

import com.pacificmagazines.newidea.R;

/** Explains the screen it is opened from; its button closes it. */
public class HelpDialog extends AlertDialog {
    public HelpDialog(Context context) {
        super(context);
        setMessage(context.getString(R.string.help_dialog_message));
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (OnClickListener) null);
    }
}
