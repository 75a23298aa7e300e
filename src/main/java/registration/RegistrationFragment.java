package registration;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.pacificmagazines.newidea.R;

import app.account3.OnboardingFragment;
import app.component2.AppContainer;

/**
 * The sign-in / registration screen: it holds the sign-in form (OnboardingFragment, with this
 * screen's arguments). "requestForResult" in the arguments asks for a result: a
 * finished sign-in is then reported to the target fragment before the screen closes.
 */
public class RegistrationFragment extends dialogs.BaseDialog {
    public RegistrationViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new RegistrationViewModel(AppContainer.getInstance().analytics);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setId(R.id.registration_form);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getChildFragmentManager().findFragmentById(R.id.registration_form) == null) {
            OnboardingFragment form = new OnboardingFragment();
            form.setArguments(getArguments());
            getChildFragmentManager().beginTransaction().add(R.id.registration_form, form).commit();
        }
    }

    /** A failed sign-in is told to the user; a successful one closes the screen when closeOnSuccess. */
    public void onLoginResult(boolean success, boolean closeOnSuccess) {
        if (!success) {
            Toast.makeText(requireContext(), R.string.error_network_error, Toast.LENGTH_LONG).show();
            return;
        }
        Bundle args = getArguments();
        Fragment target = getTargetFragment();
        // the router puts the request code under requestForResult; without a target it goes to the activity (Main)
        int requestCode = args != null ? args.getInt("requestForResult", -1) : -1;
        if (requestCode != -1 && target != null) {
            target.onActivityResult(requestCode, Activity.RESULT_OK, null);
        } else if (requestCode != -1) {
            AppContainer.getInstance().appUtility.forwardActivityResult(requestCode, Activity.RESULT_OK, null);
        }
        if (closeOnSuccess) {
            finish();
        }
    }
}
