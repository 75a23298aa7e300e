package navigation;

import app.component2.AppContainer;
import popup.PopupDialog;

/**
 * Kind 11: the popup page's "showAccount" command. The popup closes and the account screen opens
 * on the reader's router.
 */
public final class AccountRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public AccountRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default: {
                PopupDialog.JsBridge bridge = (PopupDialog.JsBridge) target;
                bridge.getPopup().dismiss();
                AppContainer.getInstance().getNavigationController().openAccount(bridge.getRouterFragment());
            }
        }
    }
}
