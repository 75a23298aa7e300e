package menus;

/** A pop-up list of choices. */
public final class SelectionMenu {

    private SelectionMenu() {
    }

    /** Told the position of the choice the user picked. */
    public interface ItemSelectedListener {
        void onItemSelected(int position);
    }
}
