package gl;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The app's Rx event bus under its R8 name: post hands an event to every current listener, and
 * a(type) listens for the events of one type.
 */
public final class c_2 {

    public static final c_2 b = new c_2();

    private final Subject<Object> events = PublishSubject.create().toSerialized();

    /** Sends event to all listeners whose type it has. */
    public void post(Object event) {
        events.onNext(event);
    }

    /** The events of type posted from now on. */
    public <T> co.p_2<T> a(Class<T> type) {
        return co.p_2.of(events.ofType(type));
    }
}
