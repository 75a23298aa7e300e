package app.auth2;

import android.content.DialogInterface;
import android.os.Bundle;

import com.evsanor.pressreader.android.core.GetIssuesResponse;

/**
 * "Sign up" of the order's account-status dialog: the registration screen opens for a result,
 * and the order goes on once the new account is signed in.
 */
public final class SignUpClickListener implements DialogInterface.OnClickListener {
    public final OrderHelper helper;
    public final BooleanFlag<Boolean> handled;
    public final GetIssuesResponse response;

    public SignUpClickListener(OrderHelper helper, BooleanFlag<Boolean> handled, GetIssuesResponse response) {
        this.helper = helper;
        this.handled = handled;
        this.response = response;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (Boolean.TRUE.equals(handled.value)) {
            return;
        }
        handled.value = Boolean.TRUE;
        dialog.dismiss();
        helper.isOrdering = false;
        helper.processAfterSignIn = true;
        Bundle args = new Bundle();
        args.putParcelable("get_issues_result", response);
        helper.navigator.authorize(helper.activity, args, true);
    }
}
