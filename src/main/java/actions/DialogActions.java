package actions;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

/** The "close" button of a content error dialog: kind 2 also leaves the screen. */
public final class DialogActions implements DialogInterface.OnClickListener {
    public final Fragment fragment;
    public final int kind;

    public DialogActions(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (kind == 2 && fragment.getActivity() != null) {
            fragment.requireActivity().onBackPressed();
        }
    }
}
