// Stand-in for the R8 name AlertController.b_2 of androidx.appcompat.app.AlertController.AlertParams
// (appcompat), as reached through the b_2.a_2 builder's field {@code a}; a nested class can't be added
// to the real AlertController. Holds the fields the code sets; b_2.a_2.create() applies the set ones.
package androidx.appcompat.app;

import android.content.DialogInterface;

public final class AlertParams {
    /** mTitle */
    public CharSequence d;
    /** mMessage */
    public CharSequence f;
    /** mCancelable (null: left as the builder has it) */
    public Boolean m;
    /** mOnCancelListener */
    public DialogInterface.OnCancelListener n;
    /** mOnDismissListener */
    public DialogInterface.OnDismissListener o;
}
