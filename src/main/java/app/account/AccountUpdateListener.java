/*
 * Handles the change-password view's callbacks for an account settings dialog. Both callbacks hide
 * the keyboard and then dismiss the dialog. onSaved first passes s_2.V the router fragment, when
 * there is one, the key account_update_key and a bundle with account_update_value set to true.
 */
package app.account;

import com.evsanor.pressreader.android.accounts.settings.view.ChangePasswordView;
import com.evsanor.pressreader.android.core.RouterFragment;

import c7.s_2;

import kotlin.Pair;

import androidx.core.os.BundleKt;

public final class AccountUpdateListener implements ChangePasswordView.Listener {
    public final AccountSettingsDialog dialog;

    public AccountUpdateListener(final AccountSettingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onSaved() {
        dialog.hideKeyboard();
        final RouterFragment routerFragment = dialog.getRouterFragment();

        if (routerFragment != null) {
            s_2.V(routerFragment, "account_update_key", BundleKt.bundleOf(new Pair<>("account_update_value", Boolean.TRUE)));
        }
        dialog.dismiss();
    }

    @Override
    public final void close() {
        dialog.hideKeyboard();
        dialog.dismiss();
    }
}
