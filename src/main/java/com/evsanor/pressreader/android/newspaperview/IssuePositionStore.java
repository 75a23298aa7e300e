package com.evsanor.pressreader.android.newspaperview;

import android.content.Context;
import android.content.SharedPreferences;

/** The page each issue was left on, by issue id, kept in the app's preferences. */
public final class IssuePositionStore {

    private final SharedPreferences preferences;

    public IssuePositionStore(Context context) {
        this.preferences = context.getSharedPreferences("issue_positions", Context.MODE_PRIVATE);
    }

    public Entry get(String issueId) {
        return new Entry(issueId);
    }

    /** The stored position of one issue. */
    public final class Entry {
        private final String issueId;

        Entry(String issueId) {
            this.issueId = issueId;
        }

        /** The page last stored for the issue; 0 when none was. */
        public int getLastPage() {
            return preferences.getInt(issueId, 0);
        }

        public void setLastPage(int page) {
            preferences.edit().putInt(issueId, page).apply();
        }
    }
}
