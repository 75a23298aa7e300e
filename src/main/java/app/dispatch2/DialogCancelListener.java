package app.dispatch2;

import android.content.DialogInterface;

import ee.HotspotManager;

/** Kind 2: the location explanation of the hotspot feature was dismissed; the waiting action is dropped. */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final Object target;
    public final int kind;

    public DialogCancelListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        ((HotspotManager) this.target).pendingAction = null;
    }
}
