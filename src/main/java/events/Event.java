package events;

/** One event that an EventSource hands to its listeners. */
public interface Event {
}
