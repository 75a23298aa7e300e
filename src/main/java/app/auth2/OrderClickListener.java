package app.auth2;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.pacificmagazines.newidea.R;

/**
 * Buttons of OrderHelper's dialogs. Kind 0 is "OK" of the inactive-subscription notice: the order
 * ends without opening the issue. Kind 1 is "Install full version": the store page of the full
 * reader app opens and the order ends.
 */
public final class OrderClickListener implements DialogInterface.OnClickListener {
    public final OrderHelper helper;
    public final int kind;

    public OrderClickListener(OrderHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        helper.isOrdering = false;
        if (kind == 1) {
            String appId = helper.activity.getString(R.string.full_version_app_id);
            try {
                helper.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appId)));
            } catch (ActivityNotFoundException e) {
                // No store app: the store's web page instead.
                helper.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appId)));
            }
        }
        helper.notifyDismissed(false);
    }
}
