package events;

/** Something that sends events to listeners. */
public interface EventSource {

    interface Listener {
        void forwardEvent(Event event);
    }
}
