package editions;

/** One-off requests of the editions screen to its view. */
public abstract class EditionsEvent {

    /** The list must be loaded again. */
    public static final class Refresh extends EditionsEvent {
    }
}
