package status;

/** Holds the status of a loading screen part; its State is what observers receive. */
public final class StatusHolder {
    /** A status value pushed to the screen's LiveData. */
    public abstract static class State {
    }
}
