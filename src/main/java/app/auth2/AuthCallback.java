/*
 * Reacts to the end of an authorization flow started for an order. A failure shows an alert
 * dialog, unless the host activity is finishing. Success and cancel both clear the order's
 * external source and call retryOrder on the owner. Only success records an authorization event
 * with the token, and only when a current service exists.
 */
package app.auth2;

import android.content.Context;
import android.text.TextUtils;

import com.evsanor.pressreader.android.core.Service;
import com.pacificmagazines.newidea.R;

import auth.AuthFlow;
import services.ServiceHolder;

public final class AuthCallback implements AuthFlow.Listener {
    public final OrderHelper owner;
    public final String token;

    @Override
    public final void onError(String str) {
        // Skip the dialog when the activity is finishing, because its window is about to go away.
        if (owner.activity.isFinishing()) {
            return;
        }
        Context context = owner.activity;
        // A null or empty message falls back to the generic user-authorization error text.
        owner.resourceProvider.createDefaultAlertDialog(
                context,
                context.getString(R.string.error_dialog_title),
                TextUtils.isEmpty(str) ? owner.activity.getString(R.string.error_user_authorization) : str
        ).show();
    }

    @Override
    public final void onSuccess(String parts, boolean flag) {
        Service service = ServiceHolder.getCurrent();
        if (service != null) {
            owner.analytics.trackAuthorization(token, service);
        }
        OrderHelper.OrderState sessionState = owner.order;
        // Clearing the stored provider account means retryOrder starts without one.
        sessionState.externalSource = null;
        owner.retryOrder();
    }

    @Override
    public final void onCancel() {
        // Cancel retries exactly like success, but records no analytics.
        OrderHelper.OrderState sessionState = owner.order;
        sessionState.externalSource = null;
        owner.retryOrder();
    }

    public AuthCallback(OrderHelper owner, String token) {
        this.owner = owner;
        this.token = token;
    }
}
