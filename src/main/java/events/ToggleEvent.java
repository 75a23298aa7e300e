package events;

/** The reader asked to show (true) or hide (false) the toolbar, e.g. by tapping the page. */
public final class ToggleEvent {
    public final boolean value;

    public ToggleEvent(boolean value) {
        this.value = value;
    }
}
