/*
 * Clears or forwards a dialog cancellation depending on kind. Kind 0 drops the dialog reference
 * held by a BaseUserInfoView, and kind 1 drops the progress dialog of a BaseCommentsThreadView.
 * Any other kind forwards the cancel to the listener stored on an AuthDialog.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.evsanor.pressreader.android.accounts.registration.view.BaseUserInfoView;
import com.evsanor.pressreader.android.reading.nativeflow.comments.BaseCommentsThreadView;

import social.AuthDialog;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final Object target;
    public final int kind;

    public DialogCancelListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        switch (kind) {
            case 0:
                ((BaseUserInfoView)target).dialog = null;
                break;
            case 1:
                ((BaseCommentsThreadView)target).progressDialog = null;
                break;
            default:
                // The AuthDialog listener is optional, so cancelling when none is set does
                // nothing.
                AuthDialog.CancelListener listener = ((AuthDialog) target).cancelListener;
                if (listener != null) {
                    listener.onCancel();
                }
        }
    }
}
