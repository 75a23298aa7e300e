package clicks;

import android.content.DialogInterface;

/** Kind 8: the yes button of a confirmation runs the confirmed action. */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public ConfirmClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 8:
                dialog.dismiss();
                if (target != null) {
                    ((Runnable) target).run();
                }
                break;
            default:
                throw new IllegalStateException("No listener for kind " + kind);
        }
    }
}
