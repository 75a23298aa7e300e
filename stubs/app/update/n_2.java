// Stand-in for the R8 name of Play app-update's storage probe (com.google.android.play.core.appupdate.zzt,
// package-private in 2.1.0): a() = the bytes free on the app's files volume, reported with update info.
package app.update;

import android.content.Context;

public final class n_2 {
    private final Context context;

    public n_2(Context context) {
        this.context = context;
    }

    public long a() {
        return context.getFilesDir().getUsableSpace();
    }
}
