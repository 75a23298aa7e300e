/*
 * Serves as a single dialog click listener whose action depends on type. Type 0 opens a
 * reachability error dialog with a retry for a SplashFragment item, type 1 opens a URL in an
 * external view activity, and any other value applies a storage location chosen from the settings
 * list. The meaning of target and argument changes with type, so a mismatched pair fails with
 * ClassCastException only when the button is clicked.
 */
package app.ui;

import app.actions.RetryAction;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.pacificmagazines.newidea.R;

import app.auth2.DialogClickListener;
import app.auth2.ReachabilityErrorDialog;

import files.FileAdapter;

import items.DialogItem;

import java.io.File;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import logging.Log2;

import popups.PopupHelper;

import settings.SettingsFragment;

import settings.SettingsMoveListener;

import storageoptions.StorageOption;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;
    public final Object argument;

    /**
     * Arguments arrive as target, argument, then type. UnsubscribeListener passes type 0 with a
     * SplashFragment and its DialogItem.
     */
    public DialogClickHandler(Object target, Object argument, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            case 0:
                SplashFragment splashFragment = (SplashFragment) this.target;
                DialogItem item = (DialogItem) this.argument;
                int fragmentClinit = SplashFragment.$r8$clinit;
                Intrinsics.checkNotNullParameter(splashFragment, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                ReachabilityErrorDialog reachabilityErrorDialog = new ReachabilityErrorDialog(splashFragment.getActivity());
                // The retry callback gets the same fragment and item, so a retry acts on the row
                // that was clicked.
                reachabilityErrorDialog.retryCallback = new RetryAction(splashFragment, item, 1);
                reachabilityErrorDialog.show();
                return;
            case 1:
                PopupHelper.Callback callback = (PopupHelper.Callback) this.target;
                String url = (String) this.argument;
                int callbackClinit = PopupHelper.Callback.$r8$clinit;
                Objects.requireNonNull(callback);
                // The dialog is dismissed before the launch, so it closes even when Uri parsing or
                // startActivity fails. Such failures are logged and swallowed.
                dialogInterface.dismiss();
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    callback.outer.host.startActivity(intent);
                    return;
                } catch (Exception e) {
                    Log2.error(e);
                    return;
                }
            default:
                FileAdapter adapter = (FileAdapter) this.target;
                SettingsFragment observerSettings = (SettingsFragment) this.argument;
                SettingsFragment.Companion companion = SettingsFragment.Companion;
                Intrinsics.checkNotNullParameter(adapter, "$adapter");
                Intrinsics.checkNotNullParameter(observerSettings, "this$0");
                dialogInterface.dismiss();
                // which is the clicked row index. Rows whose value is not a StorageOption are
                // ignored.
                Object obj = adapter.getItem(which).value;
                if (obj instanceof StorageOption) {
                    StorageOption storageOption = (StorageOption) obj;
                    // the default storage location is passed on as a null directory
                    File file = null;
                    if (!storageOption.isDefault) {
                        file = storageOption.directory;
                    }
                    // When the view model's storage collection is empty, the new path is applied
                    // at once and the description refreshed, with no confirmation.
                    if (observerSettings.getViewModel().storage.isEmpty()) {
                        observerSettings.getViewModel().setStoragePath(file);
                        observerSettings.updateStoragePathDescription();
                        return;
                    }
                    // Otherwise a confirmation dialog is built whose text joins the move prompt
                    // and the option label with a newline. The listeners paired with btn_yes and
                    // btn_no both receive the chosen file, which is null for the default location.
                    // When the fragment has no activity, nothing is shown.
                    FragmentActivity activity = observerSettings.getActivity();
                    if (activity != null) {
                        androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(activity, R.style.Theme_Pressreader_Info_Dialog_Alert);
                        builder.j(R.string.data_storage_path);
                        builder.a.f = observerSettings.getString(R.string.do_you_want_move_files) + '\n' + storageOption.label;
                        builder.g(R.string.btn_yes, new SettingsMoveListener(observerSettings, file, 4));
                        builder.d(R.string.btn_no, new DialogClickListener(observerSettings, file, 5));
                        builder.a().show();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
