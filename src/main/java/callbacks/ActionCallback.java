package callbacks;

import android.app.Dialog;
import android.view.View;

/**
 * Click callbacks of the article dialogs, chosen by kind; target is what the callback acts on.
 * Kind 16: the copy-article view's close button dismisses its dialog (target).
 */
public final class ActionCallback implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActionCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 16:
                ((Dialog) target).dismiss();
                return;
            default:
                throw new IllegalStateException("No click action of kind " + kind);
        }
    }
}
