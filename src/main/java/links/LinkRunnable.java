package links;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import logging.Log2;

import popup.PopupDialog;

/**
 * A web address that the popup page asked for (kind 2): opened outside the app, on the main
 * thread.
 */
public final class LinkRunnable implements Runnable {
    public final PopupDialog.JsBridge bridge;
    public final String url;
    public final int kind;

    public LinkRunnable(PopupDialog.JsBridge bridge, String url, int kind) {
        this.bridge = bridge;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Activity activity = this.bridge.getPopup().getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(this.url));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log2.error(e);
        }
    }
}
