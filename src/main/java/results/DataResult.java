package results;

/** The data a finished piece of work produced. */
public class DataResult<T> {

    public final T data;

    public DataResult(T data) {
        this.data = data;
    }
}
