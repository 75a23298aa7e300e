/*
 * Provides eight shared click listeners that close the dialog they are attached to, chosen by a
 * fixed action id. Each instance holds only a final int, so one instance can serve any number of
 * dialogs. Id 1 cancels the dialog; ids 0 and 2 through 7 dismiss it, and any id outside 0 to 6
 * falls through to the default branch, which also dismisses. The dialog passed to onClick is the
 * only thing acted on, and the which argument is ignored.
 */
package app.dispatch2;

import android.content.DialogInterface;

import com.evsanor.pressreader.android.NewspaperView;
import com.evsanor.pressreader.android.reading.nativeflow.comments.BaseCommentsThreadView;

import app.handlers.MyLibraryFragment;
import settings.SettingsFragment;
import ui.AlertHelper;

public final class DismissClickListener implements android.content.DialogInterface.OnClickListener {
    /**
     * One prebuilt instance per id from 0 to 7. Id 7 has no case of its own and is handled by the
     * default branch.
     */
    public static final DismissClickListener dismissAction0 = new DismissClickListener(0);
    public static final DismissClickListener dismissAction1 = new DismissClickListener(1);
    public static final DismissClickListener dismissAction2 = new DismissClickListener(2);
    public static final DismissClickListener dismissAction3 = new DismissClickListener(3);
    public static final DismissClickListener dismissAction4 = new DismissClickListener(4);
    public static final DismissClickListener dismissAction5 = new DismissClickListener(5);
    public static final DismissClickListener dismissAction6 = new DismissClickListener(6);
    public static final DismissClickListener dismissAction7 = new DismissClickListener(7);
    /**
     * Fixed at construction. It decides only whether the dialog is cancelled or dismissed.
     */
    public final int actionId;

    public DismissClickListener(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        // The static reads below have values that are not used.
        switch (actionId) {
            case 0: {
                Class activityClass = BaseActivity.lastActivityClass;
                dialog.dismiss();
                return;
            }
            case 1: {
                String tag = NewspaperView.TAG;
                // On Android, cancel() also invokes the dialog's cancel listener before
                // dismissing. This is the only id that does that, so a cancel listener fires for
                // this button alone.
                dialog.cancel();
                return;
            }
            case 2: {
                int settingsValue = SettingsFragment.DEFAULT_INT;
                dialog.dismiss();
                return;
            }
            case 3:
                dialog.dismiss();
                return;
            case 4: {
                MyLibraryFragment.Companion companion = MyLibraryFragment.Companion;
                dialog.dismiss();
                return;
            }
            case 5: {
                int commentsValue = BaseCommentsThreadView.DEFAULT_INT;
                dialog.dismiss();
                return;
            }
            case 6: {
                AlertHelper.Companion companion = AlertHelper.Companion;
                dialog.dismiss();
                return;
            }
            // Reached for id 7 and for any id not listed above, and it behaves like the plain
            // dismiss cases.
            default: {
                AlertHelper.Companion companion = AlertHelper.Companion;
                dialog.dismiss();
                return;
            }
        }
    }
}
