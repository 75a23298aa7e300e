package app.auth2;

import android.os.SystemClock;

import java.util.UUID;

/**
 * Keeps the app's usage session. Activities call resume() from onResume: a session that was idle
 * longer than SESSION_TIMEOUT_MS (or none yet) is replaced by a new one with a fresh id.
 */
public final class SessionManager {
    public static final long SESSION_TIMEOUT_MS = 30L * 60L * 1000L;

    /** The current session's id (null before the first resume). */
    public String sessionId;
    private long lastActive;

    public final synchronized void resume() {
        long now = SystemClock.elapsedRealtime();
        if (sessionId == null || now - lastActive > SESSION_TIMEOUT_MS) {
            sessionId = UUID.randomUUID().toString();
        }
        lastActive = now;
    }
}
