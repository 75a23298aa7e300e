package accountsetup;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.pacificmagazines.newidea.R;

/**
 * The account set-up screen. While the set-up request runs it shows progressDialog, which the
 * request's callback dismisses.
 */
public class AccountSetupFragment extends Fragment {
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(requireContext());
        progressDialog.setMessage(getString(R.string.account_setup_progress));
        progressDialog.setCancelable(false);
    }
}
