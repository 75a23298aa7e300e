package app.account;

import com.evsanor.pressreader.android.accounts.settings.view.ChangePasswordView;
import com.evsanor.pressreader.android.core.RouterFragment;

import c7.s_2;

import cp.h_2;

import n0.d_2;

public final class AccountUpdateListener implements ChangePasswordView.Listener {
    public final AccountSettingsDialog dialog;

    public AccountUpdateListener(final AccountSettingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onSaved() {
        // The keyboard is hidden before dismissing, the same order close() uses.
        dialog.hideKeyboard();
        final RouterFragment routerFragment = dialog.getRouterFragment();

        // The update result is posted only when a router fragment exists, but the dialog is
        // dismissed either way.
        if (routerFragment != null) {
            s_2.V(routerFragment, "account_update_key", d_2.a(new h_2<>("account_update_value", Boolean.TRUE)));
        }
        dialog.dismiss();
    }

    @Override
    public final void close() {
        dialog.hideKeyboard();
        dialog.dismiss();
    }
}
