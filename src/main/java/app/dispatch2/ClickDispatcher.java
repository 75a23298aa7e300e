package app.dispatch2;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Dialog button handler of this package; kind selects the action.
 * Kind 2: "close" on a content screen's error dialog: closes the dialog and leaves the screen
 * (back navigation of the fragment's activity), so the user is not left on the failed screen.
 */
public final class ClickDispatcher implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 2: {
                Fragment fragment = (Fragment) this.target;
                dialog.dismiss();
                FragmentActivity activity = fragment.getActivity();
                if (activity != null && fragment.isAdded()) {
                    activity.getOnBackPressedDispatcher().onBackPressed();
                }
                break;
            }
            default:
                dialog.dismiss();
                break;
        }
    }
}
