package actions;

/** A dialog whose actions can open another dialog, named by id. */
public final class ActionDialog {
    private ActionDialog() {
    }

    public interface Listener {
        void showDialog(int id);
    }
}
