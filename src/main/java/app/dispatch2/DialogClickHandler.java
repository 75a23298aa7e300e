/*
 * Routes a dialog button click to one of three behaviours picked by the type given at
 * construction, casting target, state and payload to whatever that branch expects. Type 0 stores
 * the mobile-network checkbox choice under "data_access_wifi" and marks the edition as modified.
 * It posts a push state-change event only when the choice differs from the stored setting, then
 * runs an optional action. Type 1 only dismisses the dialog. Every other type dismisses once,
 * notifies the OrderHelper and hands the GetIssuesResponse to its order callback. If the passed
 * objects do not match what the branch casts to, onClick throws ClassCastException.
 */
package app.dispatch2;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.evsanor.pressreader.android.banners.model.TrialEligibilityResponse;
import com.evsanor.pressreader.android.core.GetIssuesResponse;

import app.auth2.ValueHolder;
import app.auth2.OrderHelper;
import app.component2.AppContainer;
import app.download.Edition;
import app.download.PushManager;
import app.settings.UserSettings;
import bus.EventBus;
import logging.Log2;

public final class DialogClickHandler implements android.content.DialogInterface.OnClickListener {
    /**
     * Selects the branch: 0 and 1 have their own cases, and any other value, including negatives,
     * takes the default order path.
     */
    public final int type;
    /**
     * The CheckBox for type 0, unused for type 1, and the OrderHelper for every other type.
     */
    public final Object target;
    public final Object state;    // type 0: Edition; type 1: unused; other types: Holder
    public final Object payload;   // type 0: Runnable; type 1: TrialEligibilityResponse; other types: GetIssuesResponse

    public DialogClickHandler(Object target, Object state, Object payload, int type) {
        this.type = type;
        this.target = target;
        this.state = state;
        this.payload = payload;
    }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        switch (type) {
            case 0: {
                CompoundButton mobileNetworkCheckBox = (CheckBox) target;
                Edition edition = (Edition) state;
                Runnable action = (Runnable) payload;

                // Read before the new value is stored below, so it compares against the setting as
                // it was. For example, checked true with a stored false gives true != false, so
                // the event is posted; checked true with a stored true posts nothing.
                boolean mobileSwitch = mobileNetworkCheckBox.isChecked() != AppContainer.getInstance().getUserSettings()
                        .isDataAccessWifi();
                UserSettings settings = AppContainer.getInstance().getUserSettings();
                boolean checked = mobileNetworkCheckBox.isChecked();
                android.support.v4.media.a_2.g(settings.preferences, "data_access_wifi", checked);
                // Set whether or not the choice changed, so the edition is flagged on every click
                // of this button.
                edition.modified = true;
                if (mobileSwitch) {
                    EventBus.bus.post(new PushManager.StateChangedEvent());
                }
                // The action is optional. Anything it throws is logged and reported rather than
                // propagated, so the click handler still returns normally.
                if (action != null) {
                    try {
                        action.run();
                    } catch (Throwable ex) {
                        Log2.log(ex);
                        AppContainer.getInstance().exceptionReporter.recordException(ex);
                    }
                }
                return;
            }
            case 1: {
                TrialEligibilityResponse response = (TrialEligibilityResponse) payload;
                // The trial branch closes the dialog and leaves target and state unused.
                dialog.dismiss();
                String promo = response.promoCode;
                return;
            }
            default: {
                OrderHelper helper = (OrderHelper) target;
                // The holder's value must be a non-null Boolean, because unboxing null at the
                // check below would throw.
                ValueHolder flag = (ValueHolder) state;
                GetIssuesResponse response = (GetIssuesResponse) payload;
                // The flag makes sure the dialog is handled only once.
                if (!(Boolean) flag.value) {
                    // Set before dismissing and calling out, so a repeated or re-entrant click
                    // finds true and skips the whole block.
                    flag.value = Boolean.TRUE;
                    dialog.dismiss();
                    // The helper is told of the dismissal before the callback runs. A null
                    // callback just skips delivery of the response.
                    helper.notifyDismissed(false);
                    OrderHelper.OrderCallback callback = helper.orderCallback;
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                }
                return;
            }
        }
    }

}
