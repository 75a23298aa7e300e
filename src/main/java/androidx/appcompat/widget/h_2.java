package androidx.appcompat.widget;

import android.content.Context;

import app.component2.AppContainer;

import com.pacificmagazines.newidea.R;

/**
 * The choices of the back-issue cleanup dialog: b holds the stored values, c the titles shown for
 * them, index for index. Value 0 means never clean up; any other value is the number of back
 * issues to keep.
 */
public final class h_2 {
    /** Numbers of back issues the reader can choose to keep. */
    public static final int[] KEEP_COUNTS = {1, 2, 3, 5, 10};

    public final int[] b;
    public final String[] c;

    public h_2() {
        Context context = AppContainer.getInstance().context;
        int[] values = new int[KEEP_COUNTS.length + 1];
        String[] titles = new String[KEEP_COUNTS.length + 1];
        values[0] = 0;
        titles[0] = context.getString(R.string.cleanup_never);
        for (int i = 0; i < KEEP_COUNTS.length; i++) {
            values[i + 1] = KEEP_COUNTS[i];
            titles[i + 1] = context.getString(R.string.keep_back_issues, KEEP_COUNTS[i]);
        }
        this.b = values;
        this.c = titles;
    }
}
