package app.auth2;

/**
 * A mutable holder shared by the SAX listeners of one parse: one listener sets {@link #value},
 * the others read it (e.g. the element being filled while its children are parsed).
 */
public class BooleanFlag<T> {
    public T value;

    public BooleanFlag() {
    }

    public BooleanFlag(T value) {
        this.value = value;
    }
}
