package app.issues;

import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import app.dispatch.DownloadController;

/**
 * The download side of an issue screen: the controller bound to the activity and the keys
 * (cid + yyyyMMdd) of issues known to be in the user's cloud library.
 */
public final class IssueDownloadTracker {
    public DownloadController controller;
    public final Set<String> cloudIssueKeys = new HashSet<>();
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);

    public void setController(DownloadController controller) {
        DownloadController previous = this.controller;
        if (previous != null && previous != controller) {
            previous.release();
        }
        this.controller = controller;
    }
}
