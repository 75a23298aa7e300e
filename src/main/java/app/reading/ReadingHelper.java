package app.reading;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps where the reader of one issue is (page), per issue id, across starts. */
public class ReadingHelper {
    public final ReadingFragment fragment;
    public SharedPreferences prefs;
    public int page;

    public ReadingHelper(ReadingFragment fragment) {
        this.fragment = fragment;
    }

    /** Reads the stored position of the fragment's issue (page 0 when none is stored). */
    public void init() {
        Context context = fragment.getContext();
        if (context == null) {
            return;
        }
        prefs = context.getSharedPreferences("reading_positions", Context.MODE_PRIVATE);
        page = prefs.getInt(key(), 0);
    }

    /** Stores the page the reader is on. */
    public void savePage(int page) {
        this.page = page;
        if (prefs != null) {
            prefs.edit().putInt(key(), page).apply();
        }
    }

    private String key() {
        return "page_" + fragment.getIssueId();
    }
}
