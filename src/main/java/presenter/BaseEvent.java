package presenter;

/** Something the user did on a presenter's screen (the presenter's onEvent gets it). */
public interface BaseEvent {
}
