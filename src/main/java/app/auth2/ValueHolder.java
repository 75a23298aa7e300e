package app.auth2;

/** A mutable slot shared between a subscription and the consumer that ends it. */
public final class ValueHolder<T> {
    public T value;

    public T get() {
        return value;
    }
}
