package app.options;

/** A menu of options; the listener hears the position chosen. */
public class OptionsMenu {
    public interface Listener {
        void onOptionSelected(int position);
    }
}
