// Stand-in for the R8 name g0.b_2 of androidx.core.content.ContextCompat (androidx.core), with its
// nested Api23Impl under the R8 name d_2; hands the called members on to the real ContextCompat.
package g0;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class b_2 {

    /** ContextCompat's static lock object. */
    public static final Object a_6 = new Object();

    private b_2() {
    }

    /** ContextCompat.Api23Impl */
    public static final class d_2 {

        private d_2() {
        }

        /** getColor */
        public static int a(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }
}
