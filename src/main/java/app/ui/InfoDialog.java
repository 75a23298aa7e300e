package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import app.auth2.DismissListener;

/**
 * A dialog that shows one information text (arguments "title" and "message") with an OK button
 * that only dismisses it (DismissListener kind 3).
 */
public class InfoDialog extends DialogFragment {
    /** The dialog's display mode: it has only the plain one. */
    public static final int mode = 0;

    public static InfoDialog newInstance(String title, String message) {
        InfoDialog dialog = new InfoDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : Bundle.EMPTY;
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("message"))
                .setPositiveButton(android.R.string.ok, DismissListener.DISMISS_3)
                .create();
    }
}
