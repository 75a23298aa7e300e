package events;

/** Posted when a screen is shown, with the name analytics knows it by. */
public final class ScreenEvent {
    public final String screenName;

    public ScreenEvent(String screenName) {
        this.screenName = screenName;
    }
}
