package popup;

import app.component2.AppContainer;
import presenter.ArticlePresenter;

/**
 * Commands of the popup page run on the main thread. Kind 0 ("signIn"): the sign-in screen opens
 * on the reader's router, started for request code 2008 so that a cancelled sign-in reaches the
 * page again (PopupDialog.onActivityResult). Kind 1 ("listen"): the popup closes and the reader
 * reads its article aloud.
 */
public final class BridgeTask implements Runnable {
    /** The request code PopupDialog.onActivityResult answers with TextViewAPI.authCancelled(). */
    public static final int SIGN_IN_REQUEST = 2008;

    public final PopupDialog.JsBridge bridge;
    public final int kind;

    public BridgeTask(PopupDialog.JsBridge bridge, int kind) {
        this.bridge = bridge;
        this.kind = kind;
    }

    @Override
    public void run() {
        PopupDialog popup = bridge.getPopup();
        switch (kind) {
            case 0:
                AppContainer.getInstance().getNavigationController()
                        .openRegistration(bridge.getRouterFragment(), null, SIGN_IN_REQUEST);
                return;
            default: {
                ArticlePresenter callbacks = popup.getCallbacks();
                popup.dismiss();
                // The command was only posted with callbacks set; they may be gone since.
                if (callbacks != null) {
                    callbacks.listen(popup.getContextItem());
                }
            }
        }
    }
}
