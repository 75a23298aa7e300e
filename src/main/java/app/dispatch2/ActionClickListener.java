package app.dispatch2;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

/** A dialog button that runs an action; kind 3: the target is a Function0, run after the dialog closes. */
public final class ActionClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public ActionClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ((Function0<?>) target).invoke();
    }
}
