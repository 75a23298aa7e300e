package app.data;

/** A loaded value as the screen receives it. */
public final class Response<T> {
    public final T data;

    public Response(T data) {
        this.data = data;
    }
}
