package panels;

/** A sliding panel: whether it is open, and the refresh of its content while closed. */
public abstract class PanelController {
    public enum State {
        Closed,
        Opened
    }

    public State expandState = State.Closed;

    /** Loads the panel's content again. */
    public abstract void refresh();
}
