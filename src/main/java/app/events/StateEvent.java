package app.events;

/** A one-off state change a screen reacts to, named by its key. */
public final class StateEvent {
    public final String key;

    public StateEvent(String key) {
        this.key = key;
    }
}
