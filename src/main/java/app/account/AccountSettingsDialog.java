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

import app.api.AccountRequests;
import com.pacificmagazines.newidea.R;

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
        view.emailField.setVisibility(view.emailRequired ? View.VISIBLE : View.GONE);
        view.setListener(new AccountUpdateListener(this));
        view.presenter = (currentPassword, newPassword, email) -> submit(view, currentPassword, newPassword, email);
        changePasswordView = view;
        return view;
    }

    /**
     * Changes the password of the current service's account (and sets its email when the form asked
     * for one); on success the form's listener is told, on a refusal the current password shows the
     * server's message.
     */
    private void submit(ChangePasswordView view, String currentPassword, String newPassword, String email) {
        com.evsanor.pressreader.android.core.Service service = app.component2.AppContainer.getInstance().serviceManager.getCurrentService();
        if (service == null) {
            return;
        }
        io.reactivex.Completable change = AccountRequests.changePassword(service, currentPassword, newPassword);
        if (view.emailRequired) {
            com.evsanor.pressreader.android.view.model.UserInfo info = new com.evsanor.pressreader.android.view.model.UserInfo(service.userName, email, "", "", false, false);
            change = change.andThen(AccountRequests.updateEmail(service, info));
        }
        disposables.add(change.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    if (view.listener != null) {
                        view.listener.onSaved();
                    }
                }, error -> view.currentPasswordField.setError(refusal(view, error))));
    }

    /** The server's reason for a refusal (the message of its JSON answer), else the network error text. */
    private static String refusal(ChangePasswordView view, Throwable error) {
        String message = error.getMessage();
        if (message != null && message.startsWith("{")) {
            message = new app.errors.ErrorParser().parseError(com.google.gson.JsonParser.parseString(message)).getMessage();
        }
        return message != null && !message.isEmpty() ? message : view.getErrorMessage(R.string.error_network_error);
    }

    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @Override
    public void onDestroyView() {
        disposables.clear();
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
