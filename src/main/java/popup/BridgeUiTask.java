package popup;

import app.component2.AppContainer;

/**
 * Screens the popup page asks for, opened on the main thread. Kind 1 ("showCatalog"): the popup
 * closes and the publications catalog opens on the reader's router.
 */
public final class BridgeUiTask implements Runnable {
    public final PopupDialog.JsBridge bridge;
    public final int kind;

    public BridgeUiTask(PopupDialog.JsBridge bridge, int kind) {
        this.bridge = bridge;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                bridge.getPopup().dismiss();
                AppContainer.getInstance().getNavigationController().openDefault(bridge.getRouterFragment());
        }
    }
}
