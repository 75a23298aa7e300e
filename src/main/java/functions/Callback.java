package functions;

/** An action run on an event; T is the type of what the event carries (values.Empty for nothing). */
public interface Callback<T> {
    void invoke();
}
