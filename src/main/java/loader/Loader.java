package loader;

/** A load whose outcome goes to a callback. */
public final class Loader {
    private Loader() {
    }

    public interface Callback {
        /** The load failed; the message may be null. */
        void onError(String message);
    }
}
