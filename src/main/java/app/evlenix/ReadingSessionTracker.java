/*
 * Collects timed reading events into a batch and hands the batch to the dispatcher once it holds
 * 30 events. Each event is timed from sessionStart, which only the constructor and resetStart set,
 * and the time spent between pause and resume is subtracted to give its active time. beginEvent
 * closes the previous event before it stores the new one. flush closes the current event and
 * dispatches whatever is left. The idle timeout is read lazily from the current user session.
 */
package app.evlenix;

import app.readingdata.ReadingBatch;
import app.readingdata.ReadingEvent;

import session.UserSession;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public final class ReadingSessionTracker {
    public final ReadingBatch batch;
    public final EvleNixDispatcher dispatcher;
    public ReadingEvent currentEvent;
    public long sessionStart;
    public long pausedAt;
    public long pausedDuration;
    /**
     * Holds the value from IdleTimeoutSupplier. Events whose duration is below this many
     * milliseconds are discarded in closeEvent.
     */
    public final kotlin.Lazy idleTimeout = (kotlin.Lazy) cp.e_2.b(IdleTimeoutSupplier.INSTANCE);

    public ReadingSessionTracker(final ReadingBatch batch, final EvleNixDispatcher dispatcher) {
        this.batch = batch;
        this.dispatcher = dispatcher;
        sessionStart = System.currentTimeMillis();
    }

    public final void beginEvent(final ReadingEvent newEvent) {
        closeEvent();
        currentEvent = newEvent;
    }

    public final void closeEvent() {
        if (currentEvent != null) {
            // The duration is measured from sessionStart, not from when the event began, so it
            // keeps growing until resetStart is called. If the clock moves backwards the duration
            // becomes 0.
            long eventDuration = System.currentTimeMillis() - sessionStart;
            if (eventDuration < 0) {
                eventDuration = 0;
            }
            // For example, a 5000 ms timeout with a 3000 ms duration gives -2000, so the event and
            // its pause state are dropped and the batch is left untouched.
            if (eventDuration - ((Number) idleTimeout.getValue()).intValue() < 0) {
                currentEvent = null;
                pausedAt = 0L;
                pausedDuration = 0L;
                return;
            }
            SimpleDateFormat startFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            startFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            currentEvent.startTime = startFormat.format(sessionStart);
            currentEvent.duration = eventDuration;
            // For example, 60000 ms in total with 15000 ms paused gives 45000 ms active. A pause
            // that is still open at this point is not subtracted.
            currentEvent.activeDuration = eventDuration - pausedDuration;
            if (batch != null) {
                // events shorter than a second are not recorded
                if (currentEvent.duration >= 1000L) {
                    batch.events.add(currentEvent);
                }
                // a full batch is handed off as a copy and then emptied
                if (batch.events.size() >= 30) {
                    if (dispatcher != null) {
                        ReadingBatch copy = batch.clone();
                        dispatcher.dispatch(copy);
                    }
                    // The list is cleared even when dispatcher is null, so in that case the 30
                    // events are discarded.
                    batch.events.clear();
                }
            }
            currentEvent = null;
            pausedAt = 0L;
            pausedDuration = 0L;
        }
    }

    public final void flush() {
        closeEvent();
        // A partial batch of any size is sent here, unlike the 30-event threshold in closeEvent.
        // An empty or null event list sends nothing.
        if (batch != null && batch.events != null && !batch.events.isEmpty()
                && dispatcher != null) {
            dispatcher.dispatch(batch.clone());
            batch.events.clear();
        }
    }


    private static final class IdleTimeoutSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final IdleTimeoutSupplier INSTANCE = new IdleTimeoutSupplier();

        IdleTimeoutSupplier() {
            super(0);
        }

        @Override
        public final Object invoke() {
            UserSession session = (UserSession) UserSession.getInstance().getCurrent();
            Integer timeout = session != null ? session.idleTimeout : null;
            // A missing session or a missing timeout both give 0, so the idle check lets every
            // event through.
            return timeout == null ? 0 : timeout.intValue();
        }
    }

    public final void pause() {
        // A second pause before resume overwrites pausedAt, so only the latest pause is measured.
        pausedAt = System.currentTimeMillis();
    }

    public final void resume() {
        // A resume with no pause before it does nothing, because pausedAt is still 0.
        if (pausedAt > 0L) {
            long duration = System.currentTimeMillis() - pausedAt;
            pausedDuration += duration < 0L ? 0L : duration;
            pausedAt = 0L;
        }
    }

    public final void resetStart() {
        sessionStart = System.currentTimeMillis();
    }
}
