package reading;

/** A dialog over the reader; the listener hears when it is done. */
public final class ReadingDialog {
    private ReadingDialog() {
    }

    public interface Listener {
        void onFinish();
    }
}
