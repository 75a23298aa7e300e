package events;

import com.evsanor.pressreader.android.SpoorEvent;

import app.update.Helpers;

/** Builds the Spoor events the app sends. */
public final class SpoorEventFactory {
    private SpoorEventFactory() {
    }

    /** A page view of a screen (section) showing contentId, from the device spoorId in session sessionId. */
    public static SpoorEvent createPageViewEvent(String section, String contentId, String spoorId, String sessionId) {
        return Helpers.pageViewEvent(section, contentId, spoorId, sessionId);
    }
}
