/*
 * A confirm handler that works only while the AccountFragment is not finishing. It closes the
 * dialog, shows a processing spinner and runs a ServiceAction for the service, with argument 4, as
 * a chain. The chain's observer wraps a ProgressDialogAction in mode 1 that receives the fragment
 * and the spinner. The observer is then handed to the fragment's disposables.
 */
package app.account2;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import account.details.ServiceAction;

import app.component2.AppContainer;
import app.dialogs.ProgressDialogAction;

import com.evsanor.pressreader.android.core.Service;
import com.pacificmagazines.newidea.R;

import pp.Intrinsics;

public final class ProcessingConfirmListener implements DialogInterface.OnClickListener {
    public final AccountFragment fragment;
    public final FragmentActivity activity;
    public final Service service;

    public ProcessingConfirmListener(AccountFragment fragment, FragmentActivity activity, Service service) {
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
        // A finishing fragment gets no spinner and no action, and the dialog is left as it is.
        if (!fragment.isFinishing()) {
            dialogInterface.dismiss();
            ProgressDialog show = ProgressDialog.show(
                    activity,
                    "",
                    AppContainer.get().context.getText(R.string.dlg_processing));
            eo.a_2 disposables = fragment.disposables;
            ServiceAction action = new ServiceAction(service, 4);
            // Unlike AccountDialogListener, no network request comes first: the chain is built
            // from the action alone, with w and p applied to it.
            co.b_2 completable = new ko.g_2(action).w(yo.a_2.c).p(do_.a_2.a());
            ProgressDialogAction dialogAction = new ProgressDialogAction(fragment, show, 1);
            jo.f_2 observer = new jo.f_2(dialogAction);
            completable.a(observer);
            disposables.c(observer);
        }
    }
}
