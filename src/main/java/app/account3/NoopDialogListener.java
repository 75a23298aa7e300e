/*
 * Five shared dialog listeners whose clicks only close the dialog, differing just in how they
 * close it.
 */
package app.account3;

import android.content.DialogInterface;

import popup.PopupDialog;
import settings.SettingsFragment;

public final class NoopDialogListener implements DialogInterface.OnClickListener {
    /**
     * Only CANCEL cancels the dialog, which also fires any cancel listener on it; every other
     * instance dismisses.
     */
    public static final NoopDialogListener CANCEL = new NoopDialogListener(1);
    public static final NoopDialogListener CLOSE = new NoopDialogListener(2);
    public static final NoopDialogListener DISMISS = new NoopDialogListener(0);
    /**
     * DISMISS_DEFAULT's kind 4 has no case of its own and falls to the default branch, which
     * dismisses just as kind 3 does.
     */
    public static final NoopDialogListener DISMISS_DEFAULT = new NoopDialogListener(4);
    public static final NoopDialogListener DISMISS_SETTINGS = new NoopDialogListener(3);
    public final int kind;

    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                OnboardingFragment.OnboardingListener onboardingListener = OnboardingFragment.Companion;
                dialogInterface.dismiss();
                return;
            case 1:
                dialogInterface.cancel();
                return;
            case 2:
                int i2 = PopupDialog.Constants.requestCode;
                dialogInterface.dismiss();
                return;
            case 3:
                SettingsFragment.Companion companion = SettingsFragment.Companion;
                dialogInterface.dismiss();
                return;
            default:
                SettingsFragment.Companion companion2 = SettingsFragment.Companion;
                dialogInterface.dismiss();
                return;
        }
    }

    /**
     * Any kind outside 0 to 3 also reaches the default branch and dismisses.
     */
    public NoopDialogListener(int i) {
        this.kind = i;
    }
}
