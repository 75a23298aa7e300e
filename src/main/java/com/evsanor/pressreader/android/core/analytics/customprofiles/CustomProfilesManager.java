package com.evsanor.pressreader.android.core.analytics.customprofiles;

import app.download.Edition;
import tasks.Task;

/** Tells the user's custom profiles what was read: the issues opened. */
public final class CustomProfilesManager {
    public final CustomProfileTracker tracker;

    public CustomProfilesManager(CustomProfileTracker tracker) {
        this.tracker = tracker;
    }

    /** Records that the issue was opened; the result is the issue recorded. */
    public Task<String> onIssueOpened(final Edition.Issue issue) {
        return new Task<>(() -> {
            tracker.trackEvent("issue_opened", issue.getSlug(), null);
            return issue.getSlug();
        });
    }
}
