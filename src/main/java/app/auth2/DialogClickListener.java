/*
 * Dispatches a dialog click to one of several actions chosen by dialogType, casting the two
 * untyped fields to whatever that case expects. Cases 0 to 3 read a BooleanFlag from firstArg that
 * the dialog's other listeners also hold, so only the first click or cancel acts. Case 4 and the
 * default act on every click.
 */
package app.auth2;

import android.content.DialogInterface;

import app.auth.AuthRequest;
import app.auth.DeviceAuthorizer;
import kotlin.jvm.functions.Function1;
import settings.SettingsFragment;

import java.io.File;
import java.util.List;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Object firstArg;
    public final Object secondArg;
    public final int dialogType;

    
    /**
     * Arguments must be passed in the order each case casts them: firstArg is the flag, callback
     * or fragment, and secondArg is the object acted on.
     */
    public DialogClickListener(Object firstArg, Object secondArg, int type) {
        this.dialogType = type;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void onClick(DialogInterface dle, int which) {
        switch (dialogType) {
            case 0:
                ReachabilityErrorDialog reachabilityErrorDialog = (ReachabilityErrorDialog) secondArg;
                BooleanFlag flag2 = (BooleanFlag) firstArg;
                // The flag is set before anything else. A second tap, or a cancel listener holding
                // the same flag, then finds it true and does nothing.
                if (!((Boolean) flag2.value).booleanValue()) {
                    flag2.value = Boolean.TRUE;
                    dle.dismiss();
                    // After dismissing, the dialog's cancel callback runs if one is set. With none
                    // set, the click only closes the dialog.
                    ErrorDialogBase.Listener listener = reachabilityErrorDialog.cancelCallback;
                    if (listener != null) {
                        listener.onCancel();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                OrderHelper orderHelper = (OrderHelper) secondArg;
                BooleanFlag failed = (BooleanFlag) firstArg;
                if (!((Boolean) failed.value).booleanValue()) {
                    failed.value = Boolean.TRUE;
                    dle.dismiss();
                    orderHelper.notifyDismissed(false);
                    return;
                }
                return;
            case 2:
                DeviceAuthorizer deviceAuthorizer = (DeviceAuthorizer) secondArg;
                BooleanFlag failed2 = (BooleanFlag) firstArg;
                if (!((Boolean) failed2.value).booleanValue()) {
                    failed2.value = Boolean.TRUE;
                    dle.dismiss();
                    deviceAuthorizer.authorizeDevice();
                    return;
                }
                return;
            case 3:
                BooleanFlag failed3 = (BooleanFlag) firstArg;
                DeviceAuthorizer.DeviceAuthListener listener2 = (DeviceAuthorizer.DeviceAuthListener) secondArg;
                if (!((Boolean) failed3.value).booleanValue()) {
                    failed3.value = Boolean.TRUE;
                    dle.dismiss();
                    // The listener is cast to AuthRequest, and its services list is indexed by
                    // which, the clicked item's position. The list must therefore be in the order
                    // the dialog showed it: which 2 authorizes request.services.get(2).
                    AuthRequest request = (AuthRequest) listener2;
                    request.authorizer.authorizeService(request.first, request.second, request.third, request.services.get(which));
                    return;
                }
                return;
            case 4:
                // No flag guards this case, so each click dismisses the dialog and passes the item
                // at position which to the callback.
                Function1 callback = (Function1) firstArg;
                List serverGroup = (List) secondArg;
                dle.dismiss();
                callback.invoke(serverGroup.get(which));
                return;
            default:
                SettingsFragment settingsFragment = (SettingsFragment) firstArg;
                File file = (File) secondArg;
                SettingsFragment.Companion serviceFactory = SettingsFragment.Companion;
                // The path is stored in the view model before the description is refreshed, so the
                // description shows the new file.
                settingsFragment.getViewModel().setStoragePath(file);
                settingsFragment.updateStoragePathDescription();
                dle.dismiss();
                return;
        }
    }

    /**
     * The flag arrives as the second parameter but is stored in firstArg, which is where cases 0
     * to 3 read it.
     */
    public DialogClickListener(Object secondArg, BooleanFlag flag, int type) {
        this.dialogType = type;
        this.secondArg = secondArg;
        this.firstArg = flag;
    }
}
