package events;

import io.reactivex.functions.Function;

/** Mappers of stream values. */
public final class EventMappers {
    /** A value as a yes/no: a Boolean as it is, a collection as whether it has items, null as false. */
    public static final Function<Object, Boolean> TO_BOOLEAN = value -> {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof java.util.Collection) {
            return !((java.util.Collection<?>) value).isEmpty();
        }
        return value != null;
    };

    private EventMappers() {
    }
}
