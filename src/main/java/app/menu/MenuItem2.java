package app.menu;

/** An entry of an article menu. */
public class MenuItem2 {
    /** Hears the option chosen in the entry's list, by position. */
    public interface OnOptionSelectedListener {
        void onOptionSelected(int position);
    }

    /** Supplies the entry's current value (for example the state of a toggle). */
    public interface Listener {
        Object getValue();
    }
}
