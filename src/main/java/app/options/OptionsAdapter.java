package app.options;

/** The rows of an options list; the listener hears the row chosen. */
public class OptionsAdapter {
    public interface Listener {
        void onOptionSelected();
    }
}
