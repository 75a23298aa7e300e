package issues;

import android.content.ContentValues;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.auth2.DatabaseHelper;
import app.download.Edition;

/** Helpers for the issues of the library (rows of my_library_items). */
public final class IssueUtils {
    private IssueUtils() {
    }

    /** Per-thread "yyyyMMdd" format of issue dates (SimpleDateFormat is not thread-safe). */
    public static final ThreadLocal<SimpleDateFormat> threadLocal =
            ThreadLocal.withInitial(() -> new SimpleDateFormat("yyyyMMdd", Locale.US));

    /** Stores what an activation answer changed: expunges, screenshot mode and the update time. */
    /** A stable id of an item from its cid and issue date (the same item always gets the same id). */
    public static long calculateId(Edition issue) {
        String key = issue.cid + "|" + (issue.issueDate != null ? issue.issueDate.getTime() : "");
        return java.util.UUID.nameUUIDFromBytes(key.getBytes(java.nio.charset.StandardCharsets.UTF_8)).getMostSignificantBits() & Long.MAX_VALUE;
    }

    public static void updateIssueInfo(Edition issue) {
        DatabaseHelper helper = DatabaseHelper.instance;
        if (issue == null || helper == null || issue.rowId <= 0) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("expunge_id", issue.expungeId);
        values.put("screenshot_mode", issue.screenshotMode);
        if (issue.lastUpdated != null) {
            values.put("last_updated", issue.lastUpdated.getTime());
        }
        try {
            helper.open().update("my_library_items", values, "ROWID=?", new String[]{String.valueOf(issue.rowId)});
        } catch (Exception e) {
            ju.a_2.a(e);
        }
    }

    /**
     * Sets the library rows of an issue (cid and date) to ready when it has pages on the device and
     * to not downloaded otherwise.
     */
    public static void updateIssueStatus(Edition.Issue issue, java.util.List<?> pages) {
        DatabaseHelper helper = DatabaseHelper.instance;
        if (issue == null || helper == null || issue.cid == null || issue.issueDate == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("flags", pages != null && !pages.isEmpty() ? Edition.FLAG_READY : 0);
        try {
            helper.open().update("my_library_items", values, "cid=? AND issue_date=?",
                    new String[]{issue.cid, String.valueOf(issue.issueDate.getTime())});
        } catch (Exception e) {
            ju.a_2.a(e);
        }
    }

    /** Stores the issue's state (the same as saveIssueInfo). */
    public static void saveIssue(Edition issue) {
        saveIssueInfo(issue);
    }

    /** Stores the issue's whole download state. */
    public static void saveIssueInfo(Edition issue) {
        if (issue != null) {
            issue.saveState();
        }
    }
}
