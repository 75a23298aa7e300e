package confirmations;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.pacificmagazines.newidea.R;

/** Asks the user to confirm; the listener hears yes (true) or no / cancel (false). */
public final class ConfirmDialog {

    public interface Listener {
        void onConfirmed(boolean confirmed);
    }

    public static AlertDialog show(Context context, CharSequence message, Listener listener) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.btn_yes, (dialog, which) -> listener.onConfirmed(true))
                .setNegativeButton(R.string.btn_no, (dialog, which) -> listener.onConfirmed(false))
                .setOnCancelListener(dialog -> listener.onConfirmed(false))
                .show();
    }
}
