package app.auth;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;

import com.pacificmagazines.newidea.R;

import app.auth2.BooleanFlag;

/**
 * "Feedback" of the device-authorization error dialog (shown for connection errors): opens a mail
 * to the publisher with the error text, then gives the attempt up.
 */
public final class FavoriteClickListener implements DialogInterface.OnClickListener {
    public final DeviceAuthorizer authorizer;
    public final BooleanFlag<Boolean> handled;
    public final int kind;

    public FavoriteClickListener(DeviceAuthorizer authorizer, BooleanFlag<Boolean> handled, int kind) {
        this.authorizer = authorizer;
        this.handled = handled;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (Boolean.TRUE.equals(handled.value)) {
            return;
        }
        handled.value = Boolean.TRUE;
        dialog.dismiss();
        Intent mail = new Intent(Intent.ACTION_SEND);
        mail.setType("message/rfc822");
        mail.putExtra(Intent.EXTRA_SUBJECT, authorizer.context.getString(R.string.error_device_authorization));
        if (authorizer.error != null) {
            mail.putExtra(Intent.EXTRA_TEXT, authorizer.error);
        }
        Intent chooser = Intent.createChooser(mail, authorizer.context.getString(R.string.pref_feedback));
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            authorizer.context.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            ju.a_2.a(e);
        }
        authorizer.busy = false;
        authorizer.disposeSubscription();
    }
}
