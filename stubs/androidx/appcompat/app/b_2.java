// Stand-in for the R8 name androidx.appcompat.app.b_2 of androidx.appcompat.app.AlertDialog
// (appcompat). The code only uses its nested Builder, b_2.a_2, whose R8-named members are
// handed on to the real AlertDialog.Builder here.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public final class b_2 {

    private b_2() {
    }

    /** AlertDialog.Builder under its R8 name; field {@code a} stands for its AlertParams. */
    public static class a_2 extends AlertDialog.Builder {

        /** The params the code fills in directly; applied to the dialog by create(). */
        public final AlertParams a = new AlertParams();

        public a_2(Context context) {
            super(context);
        }

        public a_2(Context context, int themeResId) {
            super(context, themeResId);
        }

        /** create */
        public AlertDialog a() {
            return create();
        }

        /** setItems */
        public a_2 b(CharSequence[] items, DialogInterface.OnClickListener listener) {
            setItems(items, listener);
            return this;
        }

        /** setMessage */
        public a_2 c(int messageId) {
            setMessage(messageId);
            return this;
        }

        /** setNegativeButton */
        public a_2 d(int textId, DialogInterface.OnClickListener listener) {
            setNegativeButton(textId, listener);
            return this;
        }

        /** setNegativeButton */
        public a_2 e(CharSequence text, DialogInterface.OnClickListener listener) {
            setNegativeButton(text, listener);
            return this;
        }

        /** setNeutralButton */
        public a_2 f(int textId, DialogInterface.OnClickListener listener) {
            setNeutralButton(textId, listener);
            return this;
        }

        /** setPositiveButton */
        public a_2 g(int textId, DialogInterface.OnClickListener listener) {
            setPositiveButton(textId, listener);
            return this;
        }

        /** setPositiveButton */
        public a_2 h(CharSequence text, DialogInterface.OnClickListener listener) {
            setPositiveButton(text, listener);
            return this;
        }

        /** setSingleChoiceItems */
        public a_2 i(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
            setSingleChoiceItems(items, checkedItem, listener);
            return this;
        }

        /** setTitle */
        public a_2 j(int titleId) {
            setTitle(titleId);
            return this;
        }

        /** setView */
        public a_2 k(View view) {
            setView(view);
            return this;
        }

        /** show */
        public AlertDialog l() {
            return show();
        }

        /** Hands the directly set params on to the builder, then creates the dialog (show() calls this too). */
        @Override
        public AlertDialog create() {
            if (a.d != null) {
                setTitle(a.d);
            }
            if (a.f != null) {
                setMessage(a.f);
            }
            if (a.m != null) {
                setCancelable(a.m);
            }
            if (a.n != null) {
                setOnCancelListener(a.n);
            }
            if (a.o != null) {
                setOnDismissListener(a.o);
            }
            return super.create();
        }
    }
}
