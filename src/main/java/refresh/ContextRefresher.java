package refresh;

import android.content.Context;

import util.Density;

/** Reads the display measures of the context again (after an account change re-themes the app). */
public final class ContextRefresher {
    private ContextRefresher() {
    }

    public static void refresh(Context context) {
        if (context != null) {
            Density.update(context);
        }
    }
}
