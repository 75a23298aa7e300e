package results;

/** The result of a Callable run only for its effect. */
public enum NoValue {
    INSTANCE
}
