// Stand-in for androidx.appcompat.view.ContextThemeWrapper under its R8 name k.d_2.
package k;

import android.content.Context;

public class d_2 extends androidx.appcompat.view.ContextThemeWrapper {
    public d_2(Context base, int themeResId) {
        super(base, themeResId);
    }
}
