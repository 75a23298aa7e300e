package settings;

import android.content.DialogInterface;

import java.io.File;

/**
 * "Yes" of the settings question whether to move the downloaded files to a newly chosen storage
 * folder (kind 4): the files are moved and the folder is taken (the "No" button takes the folder
 * without moving, app.auth2.DialogClickListener kind 5).
 */
public final class SettingsMoveListener implements DialogInterface.OnClickListener {
    public final SettingsFragment fragment;
    /** The chosen folder; null for the default location. */
    public final File folder;
    public final int kind;

    public SettingsMoveListener(SettingsFragment fragment, File folder, int kind) {
        this.fragment = fragment;
        this.folder = folder;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 4:
                dialog.dismiss();
                fragment.getViewModel().moveStorage(folder);
                return;
            default:
                throw new IllegalStateException("SettingsMoveListener: no action of kind " + kind);
        }
    }
}
