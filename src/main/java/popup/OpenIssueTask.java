package popup;

import com.evsanor.pressreader.android.deeplinking.DeepLinkItem;

import app.component2.AppContainer;

/**
 * Kind 0: the "pageview" command named an article of an issue that is not on the device. The
 * popup closes and the issue (newspaper cid and issue date, yyyy-MM-dd, or its latest issue when
 * the date is null) opens through the router as a library link that downloads it.
 */
public final class OpenIssueTask implements Runnable {
    public final PopupDialog.JsBridge bridge;
    public final String cid;
    public final String date;
    public final int kind;

    public OpenIssueTask(PopupDialog.JsBridge bridge, String cid, String date, int kind) {
        this.bridge = bridge;
        this.cid = cid;
        this.date = date;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                bridge.getPopup().dismiss();
                AppContainer.getInstance().getNavigationController().openDeepLink(
                        bridge.getRouterFragment(), null, new DeepLinkItem.MyLibrary(cid, date, true, 0));
        }
    }
}
