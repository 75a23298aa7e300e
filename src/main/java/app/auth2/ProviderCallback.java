package app.auth2;

import android.content.Context;
import android.text.TextUtils;

import com.evsanor.pressreader.android.core.Service;
import com.pacificmagazines.newidea.R;

import auth.AuthFlow;
import services.ServiceHolder;

/**
 * Answer of the external (library) account sign-in that an order of result "10" starts. Success
 * or cancel forget the external source and order again; an error is shown and ends the order.
 */
public final class ProviderCallback implements AuthFlow.Listener {
    public final OrderHelper helper;
    public final String providerId;

    public ProviderCallback(OrderHelper helper, String providerId) {
        this.helper = helper;
        this.providerId = providerId;
    }

    @Override
    public void onError(String message) {
        helper.isOrdering = false;
        if (helper.activity.isFinishing()) {
            return;
        }
        Context context = helper.activity;
        helper.resourceProvider.createDefaultAlertDialog(
                context,
                context.getString(R.string.error_dialog_title),
                TextUtils.isEmpty(message) ? context.getString(R.string.error_user_authorization) : message
        ).show();
        helper.notifyDismissed(false);
    }

    @Override
    public void onSuccess(String response, boolean alreadyHasAccount) {
        Service service = ServiceHolder.getCurrent();
        if (service != null) {
            helper.analytics.trackAuthorization(providerId, service);
        }
        helper.order.externalSource = null;
        helper.retryOrder();
    }

    @Override
    public void onCancel() {
        helper.order.externalSource = null;
        helper.retryOrder();
    }
}
