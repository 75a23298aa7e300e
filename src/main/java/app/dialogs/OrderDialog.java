package app.dialogs;

/** The order dialog's callbacks: told when the dialog closes, with whether the order went through. */
public final class OrderDialog {
    private OrderDialog() {
    }

    public interface DismissListener {
        void onDismissed(boolean dismissed);
    }
}
