package bus;

/**
 * The name some callers use for the app's one event bus; {@link #instance} is {@link EventBus}
 * itself, so events posted here reach EventBus listeners.
 */
public final class EventHub {
    public static final EventBus instance = EventBus.INSTANCE;

    private EventHub() {
    }
}
