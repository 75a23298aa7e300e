package events;

/** A change of the reading session (started or ended), as the session publishes it. */
public final class SessionEvent {
    public final boolean active;

    public SessionEvent(boolean active) {
        this.active = active;
    }
}
