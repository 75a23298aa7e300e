package functions;

/** A callback that takes one value and may hand back a result (null when it has none). */
public interface Callback1 {
    Object invoke(Object value);
}
