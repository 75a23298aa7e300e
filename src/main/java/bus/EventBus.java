package bus;

import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/**
 * The app-wide event bus: post() hands an event to everyone who listens for its class. Listeners
 * get only events posted after they subscribed; a slow listener buffers instead of failing.
 * INSTANCE, instance, bus, DEFAULT and Companion are all the one bus.
 */
public final class EventBus {

    public static final EventBus INSTANCE = new EventBus();
    public static final EventBus instance = INSTANCE;
    public static final EventBus bus = INSTANCE;
    public static final EventBus DEFAULT = INSTANCE;
    public static final EventBus Companion = INSTANCE;

    private FlowableProcessor<Object> events = PublishProcessor.create().toSerialized();

    private EventBus() {
    }

    /** A new process (a new Application): the listeners of the earlier one hear no more events. */
    public void restart() {
        FlowableProcessor<Object> ended = events;
        events = PublishProcessor.create().toSerialized();
        ended.onComplete();
    }

    public void post(Object event) {
        if (event != null) {
            events.onNext(event);
        }
    }

    /** The events of one class (and its subclasses) posted from now on. */
    public <T> co.i_2<T> listen(Class<T> type) {
        return co.i_2.of(events.onBackpressureBuffer().ofType(type));
    }

    public <T> co.i_2<T> ofType(Class<T> type) {
        return listen(type);
    }

    public <T> co.i_2<T> observe(Class<T> type) {
        return listen(type);
    }

    public <T> co.i_2<T> forEvent(Class<T> type) {
        return listen(type);
    }

    public static <T> co.i_2<T> on(Class<T> type) {
        return INSTANCE.listen(type);
    }
}
