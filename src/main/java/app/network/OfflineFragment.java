package app.network;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.pacificmagazines.newidea.R;

import trial.dialogs.ActionClickListener;

/**
 * Shown instead of a screen that needs the network while the device is offline; a tap offers the
 * system's wireless settings.
 */
public class OfflineFragment extends Fragment {
    public static final int CLASS_MARKER = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView message = new TextView(inflater.getContext());
        message.setGravity(Gravity.CENTER);
        message.setText(R.string.error_network_error);
        message.setOnClickListener(v -> showSettingsDialog());
        return message;
    }

    /** Offers the wireless settings; the dialog stays open so the user can come back to it. */
    public void showSettingsDialog() {
        if (getContext() == null) {
            return;
        }
        new AlertDialog.Builder(requireContext())
                .setMessage(R.string.error_network_error)
                .setPositiveButton(R.string.btn_ok, new ActionClickListener(this, 1))
                .setNegativeButton(R.string.btn_cancel, null)
                .show();
    }
}
