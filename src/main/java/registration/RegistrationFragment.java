package registration;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.pacificmagazines.newidea.R;

import app.component2.AppContainer;

/**
 * The sign-in / registration screen. "requestForResult" in the arguments asks for a result: a
 * finished sign-in is then reported to the target fragment before the screen closes.
 */
public class RegistrationFragment extends dialogs.BaseDialog {
    public RegistrationViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new RegistrationViewModel(AppContainer.getInstance().analytics);
    }

    /** A failed sign-in is told to the user; a successful one closes the screen when closeOnSuccess. */
    public void onLoginResult(boolean success, boolean closeOnSuccess) {
        if (!success) {
            Toast.makeText(requireContext(), R.string.error_network_error, Toast.LENGTH_LONG).show();
            return;
        }
        Bundle args = getArguments();
        Fragment target = getTargetFragment();
        if (args != null && args.getBoolean("requestForResult") && target != null) {
            target.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
        }
        if (closeOnSuccess) {
            dismissAllowingStateLoss();
        }
    }
}
