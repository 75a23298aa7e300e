package selection;

/** What the user does on the selection screen. */
public interface SelectionAction {

    final class ItemSelected implements SelectionAction {
        public final int position;

        public ItemSelected(int position) {
            this.position = position;
        }
    }
}
