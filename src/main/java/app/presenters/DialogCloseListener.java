package app.presenters;

import android.content.DialogInterface;

import campaign.CampaignFragment;

/** A dialog button that closes the screen behind the dialog; kind picks the screen. */
public final class DialogCloseListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public DialogCloseListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 2:
                dialog.dismiss();
                ((CampaignFragment) target).close();
                return;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
