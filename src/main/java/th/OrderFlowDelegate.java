package th;

import app.dialogs.OrderDialog;

/**
 * Runs the order flows the screens ask for (app.navigation.NavEvent.StartOrder): while an order
 * dialog is open, dismissListener is told how it closed and the request's completion gets it.
 */
public final class OrderFlowDelegate {
    public static final Companion Companion = new Companion();

    public OrderDialog.DismissListener dismissListener;

    public static final class Companion {
        private Companion() {
        }
    }
}
