package listeners;

import android.content.DialogInterface;
import android.net.Uri;

import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.deeplinking.DeepLinkItem;

import app.component2.AppContainer;

/** A dialog button that opens a screen on the router; kind 5: the hotspot map. */
public final class RouterClickListener implements DialogInterface.OnClickListener {
    public final RouterFragment router;
    public final int kind;

    public RouterClickListener(RouterFragment router, int kind) {
        this.router = router;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        DeepLinkItem.Route map = new DeepLinkItem.Route(new Uri.Builder().path("hotspot_map").build());
        AppContainer.getInstance().getActivityTracker().openDeepLink(router, null, map);
    }
}
