package app.auth2;

/** A value that may be absent (null), passed where a stream can't carry a null itself. */
public final class ValueWrapper<T> {
    public final T value;

    public ValueWrapper(T value) {
        this.value = value;
    }
}
