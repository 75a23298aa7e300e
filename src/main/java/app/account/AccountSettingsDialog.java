package app.account;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.evsanor.pressreader.android.accounts.settings.view.ChangePasswordView;
import com.evsanor.pressreader.android.core.RouterFragment;

import fragments.BaseFragment;

/**
 * The account settings screen shown on the dialog router: the change-password form. Saving or
 * closing the form (AccountUpdateListener) hides the keyboard and takes the screen off its router.
 * The "emailRequired" argument asks for an email too (accounts that have none yet).
 */
public class AccountSettingsDialog extends BaseFragment {
    public ChangePasswordView changePasswordView;

    public AccountSettingsDialog() {
    }

    public AccountSettingsDialog(Bundle args) {
        super(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ChangePasswordView view = new ChangePasswordView(inflater.getContext());
        Bundle args = getArguments();
        view.emailRequired = args != null && args.getBoolean("emailRequired", false);
        view.setListener(new AccountUpdateListener(this));
        changePasswordView = view;
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        changePasswordView = null;
    }

    public void hideKeyboard() {
        View view = getView();
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Takes this screen off its router. */
    public void dismiss() {
        RouterFragment router = getRouterFragment();
        if (router != null) {
            router.closeFragment(this);
        }
    }
}
