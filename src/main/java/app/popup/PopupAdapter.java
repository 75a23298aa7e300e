package app.popup;

/** Rows of a list popup; the listener hears which row was chosen. */
public class PopupAdapter {
    public interface OnItemClickListener {
        void handleSelection(int position);
    }
}
