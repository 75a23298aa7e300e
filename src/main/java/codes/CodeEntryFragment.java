package codes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.core.analytics.customprofiles.CallbackDispatcher;
import com.pacificmagazines.newidea.R;

import app.account3.OnboardingFragment;
import app.account3.RouterCallback;
import app.auth.DeviceAuthorizer;
import app.component2.AppContainer;
import app.ui.listeners.ResultConsumer;
import progress.ProgressPresenter;

/**
 * Entry of an access code for a service. Each code that comes in is checked by checker for the
 * service of args (ResultConsumer kind 20); the progress dialog is closed when the check ends,
 * by either outcome (CallbackConsumer kind 16, app.bundles.CallbackDispatcher kind 22). The sign-in
 * screen's access-code entry opens it; the code is sent with the sign-in form's empty client name.
 * A code that signs in is reported to that form as its own sign-in is (LoginCheckTask), once this
 * screen is closed, so the sign-in screen closes too.
 */
public class CodeEntryFragment extends ProgressPresenter {
    /** The screen's arguments: the service the code is for. */
    public static class Args {
        public final String serviceName;

        public Args(String serviceName) {
            this.serviceName = serviceName;
        }
    }

    public DeviceAuthorizer checker;
    public Args args;
    /** The sign-in form that opened this screen. */
    public OnboardingFragment form;

    public CodeEntryFragment() {
    }

    public CodeEntryFragment(OnboardingFragment form) {
        this.form = form;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        checker = AppContainer.getInstance().navigationController.createAuthorizer(requireActivity());
        args = new Args("");
        if (form != null) {
            checker.resultCallback = (result, service) -> {
                if (result && getParentFragment() instanceof RouterFragment) {
                    ((RouterFragment) getParentFragment()).closeFragment(this);
                }
                new CallbackDispatcher(form, 7).onResult(result, service);
            };
            checker.dismissCallback = new RouterCallback(form, 1);
        }
        View view = inflater.inflate(R.layout.code_entry, container, false);
        EditText code = view.findViewById(R.id.code_entry_code);
        view.findViewById(R.id.code_entry_send).setOnClickListener(v -> {
            progressDialog.show();
            new ResultConsumer(this, 20).accept(code.getText().toString().trim());
        });
        return view;
    }
}
