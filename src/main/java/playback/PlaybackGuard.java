package playback;

/**
 * Marks a playback change in progress on the current thread. The radio's playback handlers refuse
 * to run while one is in progress (they are not re-entrant): they check current() first.
 */
public final class PlaybackGuard {
    /** The callers that reach the guard through an instance. */
    public static final PlaybackGuard instance = new PlaybackGuard();

    private static final ThreadLocal<Object> ACTIVE = new ThreadLocal<>();

    private PlaybackGuard() {
    }

    /** Runs a playback change for owner; handlers reached from inside it see current() == owner. */
    public static void runGuarded(Object owner, Runnable change) {
        Object previous = ACTIVE.get();
        ACTIVE.set(owner);
        try {
            change.run();
        } finally {
            ACTIVE.set(previous);
        }
    }

    /** What the change in progress on this thread works for; null when none is in progress. */
    public static Object current() {
        return ACTIVE.get();
    }
}
