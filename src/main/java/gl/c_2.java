package gl;

import bus.EventBus;

/**
 * The app's event bus under its R8 name: a(type) listens, on the app's one bus (bus.EventBus),
 * for the events of one type posted from now on.
 */
public final class c_2 {

    public static final c_2 b = new c_2();

    /** The events of type posted from now on. */
    public <T> co.i_2<T> a(Class<T> type) {
        return EventBus.INSTANCE.listen(type);
    }
}
