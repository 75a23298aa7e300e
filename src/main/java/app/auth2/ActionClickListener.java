/*
 * Routes a dialog button click to one of four actions chosen by kind, casting owner and argument
 * to the types that kind expects: kinds 0 and 1 act on an OrderHelper, kind 2 on a
 * DeviceAuthorizer, and any other value on a DeviceDialog. If kind and objects are paired wrongly,
 * the click fails with ClassCastException, not the constructor.
 */
package app.auth2;

import android.content.DialogInterface;
import android.os.Bundle;

import com.evsanor.pressreader.android.core.GetIssuesResponse;

import java.util.Objects;

import app.auth.DeviceAuthorizer;
import app.devices.DeviceAction;
import app.devices.DeviceDialog;
import app.dialogs.DialogUtils;
import app.models.DeviceInfo;
import navigation.ActivityTracker;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements DialogInterface.OnClickListener {

	public final int kind;
	public final Object owner;
	public final Object argument;

	public ActionClickListener(Object owner, Object argument, int kind) {
		this.kind = kind;
		this.owner = owner;
		this.argument = argument;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (this.kind) {
			case 0: {
				OrderHelper helper = (OrderHelper) this.owner;
				BooleanFlag started = (BooleanFlag) this.argument;
				Objects.requireNonNull(helper);
				// The shared flag lets this branch run at most once. The first click sets it to
				// TRUE, so later clicks sharing the same flag object do nothing.
				if (!(Boolean) started.value) {
					started.value = Boolean.TRUE;
					dialog.dismiss();
					helper.isOrdering = false;
					helper.notifyDismissed(false);
				}

				break;
			}
			case 1: {
				OrderHelper helper = (OrderHelper) this.owner;
				GetIssuesResponse response = (GetIssuesResponse) this.argument;
				Objects.requireNonNull(helper);
				dialog.dismiss();
				helper.openIssueResult(response);
				break;
			}
			case 2: {
				DeviceAuthorizer authorizer = (DeviceAuthorizer) this.owner;
				Bundle bundle = (Bundle) this.argument;
				authorizer.authClient.authorize(ActivityTracker.findActivity(authorizer.context), bundle, true);
				dialog.dismiss();
				break;
			}
			default: {
				DeviceDialog dialog2 = (DeviceDialog) this.owner;
				DeviceInfo device = (DeviceInfo) this.argument;
				DeviceDialog.Companion companion = DeviceDialog.Companion;
				Intrinsics.checkNotNullParameter(dialog2, "this$0");
				Intrinsics.checkNotNullParameter(device, "$device");
				DialogUtils.showProgress(dialog2, null, false, 2, null);
				// Progress is shown before navigating. The device's id and name are passed along
				// with the dialog's own arguments.
				dialog2.navigateTo(new DeviceAction.Select(device.id, device.name, dialog2.getArguments()));
				dialog.dismiss();
				break;
			}
		}

	}
}
