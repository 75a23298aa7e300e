package app.analytics;

import android.os.Bundle;

import java.util.UUID;

import app.analytics.firebase.AnalyticsTracker;

/**
 * Screen events for the analytics tracker, each named by category, action and screen, and the
 * analytics session they belong to.
 */
public final class Analytics {
    public enum Category {
        Books
    }

    public enum Action {
        Proceed
    }

    public enum Screen {
        Publications
    }

    /** The current analytics session; a new one starts on refresh (for example after sign-in). */
    public static final class Session {
        public String id = UUID.randomUUID().toString();
        public long startedAt = System.currentTimeMillis();

        public void refresh() {
            id = UUID.randomUUID().toString();
            startedAt = System.currentTimeMillis();
        }
    }

    public final AnalyticsTracker tracker;
    public final Session session = new Session();

    public Analytics(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    /** Sends the event "PR_Event" with its category, action, screen and session id. */
    public void trackEvent(Category category, Action action, Screen screen) {
        Bundle bundle = new Bundle();
        bundle.putString("category", category.name());
        bundle.putString("action", action.name());
        bundle.putString("screen", screen.name());
        bundle.putString("session", session.id);
        tracker.eventSender.send("PR_Event", bundle);
    }
}
