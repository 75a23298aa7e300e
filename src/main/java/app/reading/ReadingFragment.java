package app.reading;

import androidx.fragment.app.Fragment;

import app.auth2.BackgroundTask;

/**
 * A reading screen of one issue (argument "issue_id"). Its ReadingHelper, which keeps the reading
 * position, is made on first use off the main thread (BackgroundTask kind 3).
 */
public class ReadingFragment extends Fragment {
    public ReadingHelper readingHelper;

    /** The screen's reading helper, made and initialised on a background thread the first time. */
    public co.v_2<ReadingHelper> loadReadingHelper() {
        BackgroundTask task = new BackgroundTask(this, 3);
        return co.v_2.r(() -> (ReadingHelper) task.call()).F(yo.a_2.c);
    }

    public String getIssueId() {
        return getArguments() != null ? getArguments().getString("issue_id") : null;
    }
}
