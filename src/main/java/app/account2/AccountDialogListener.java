/*
 * Handles the confirm button of a dialog for the current account. Unless the owning
 * AccountFragment is finishing, it closes the dialog, shows a processing spinner, and builds a
 * chain from a DELETE request to v1/accounts/current and a DispatchRunnable for the service. The
 * chain's observer wraps AvatarUploadTask in mode 0, which closes the spinner, steps the
 * fragment's child router back and redraws its view.
 */
package app.account2;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import app.bundles.DispatchRunnable;
import app.component2.AppContainer;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.pacificmagazines.newidea.R;

import pp.Intrinsics;

public final class AccountDialogListener implements DialogInterface.OnClickListener {
    public final AccountFragment fragment;
    public final FragmentActivity activity;
    public final Service service;

    public AccountDialogListener(AccountFragment fragment, FragmentActivity activity, Service service) {
        this.fragment = fragment;
        this.activity = activity;
        this.service = service;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AccountFragment fragment = this.fragment;
        FragmentActivity activity = this.activity;
        Service service = this.service;
        int requestCode = AccountFragment.REQUEST_CODE;
        Intrinsics.f(fragment, "this$0");
        // A finishing fragment gets nothing here: the dialog is left as it is, no spinner appears
        // and no request is made.
        if (!fragment.isFinishing()) {
            dialogInterface.dismiss();
            ProgressDialog show = ProgressDialog.show(
                    activity,
                    "",
                    AppContainer.get().context.getText(R.string.dlg_processing));
            eo.a_2 disposables = fragment.disposables;
            co.v_2 request = new ApiRequest(service, "v1/accounts/current").delete();
            // The DELETE single and the DispatchRunnable action are combined into one chain, and w
            // and p are applied to that combined chain rather than to either part.
            ko.k_2 fromSingle = new ko.k_2<>(request);
            DispatchRunnable runnable = new DispatchRunnable(service, 4);
            ko.g_2 fromAction = new ko.g_2(runnable);
            co.b_2 completable = new ko.a_2(fromSingle, fromAction).w(yo.a_2.c).p(do_.a_2.a());
            // The spinner is closed by AvatarUploadTask mode 0, which this observer wraps. The
            // observer is handed to the fragment's disposables right after subscribing.
            AvatarUploadTask task = new AvatarUploadTask(fragment, show, 0);
            jo.f_2 observer = new jo.f_2(task);
            completable.a(observer);
            disposables.c(observer);
        }
    }
}
