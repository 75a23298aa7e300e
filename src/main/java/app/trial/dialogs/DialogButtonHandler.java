package app.trial.dialogs;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

/** The settings button of the no-connection dialog: kind 1 opens the device's network settings. */
public final class DialogButtonHandler implements DialogInterface.OnClickListener {
    public final Fragment fragment;
    public final int kind;

    public DialogButtonHandler(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (kind == 1 && fragment.getActivity() != null) {
            fragment.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        }
    }
}
