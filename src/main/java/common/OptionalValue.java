package common;

/** A value that may be missing (null), for streams that cannot carry null. */
public final class OptionalValue<T> {
    public static final OptionalValue<Object> EMPTY = new OptionalValue<>(null);

    public final T value;

    public OptionalValue(T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> OptionalValue<T> empty() {
        return (OptionalValue<T>) EMPTY;
    }

    public boolean isPresent() {
        return value != null;
    }
}
