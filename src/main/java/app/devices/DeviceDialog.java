package app.devices;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.pacificmagazines.newidea.R;

import java.util.ArrayList;
import java.util.List;

import app.auth2.ActionClickListener;
import app.models.DeviceInfo;

/**
 * The devices registered on the account (arguments "device_ids" and "device_names"), shown when
 * the device limit is reached. Choosing one asks to confirm (ActionClickListener kind 3), then
 * hands a {@link DeviceAction.Select} to the host as the fragment result {@link #REQUEST_KEY}.
 */
public class DeviceDialog extends DialogFragment {
    public static final String REQUEST_KEY = "device_dialog";
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public DeviceDialog newInstance(List<DeviceInfo> devices, Bundle extras) {
            ArrayList<String> ids = new ArrayList<>();
            ArrayList<String> names = new ArrayList<>();
            for (DeviceInfo device : devices) {
                ids.add(device.id);
                names.add(device.name);
            }
            Bundle args = extras != null ? new Bundle(extras) : new Bundle();
            args.putStringArrayList("device_ids", ids);
            args.putStringArrayList("device_names", names);
            DeviceDialog dialog = new DeviceDialog();
            dialog.setArguments(args);
            return dialog;
        }
    }

    public List<DeviceInfo> getDevices() {
        List<DeviceInfo> devices = new ArrayList<>();
        Bundle args = getArguments();
        if (args == null) {
            return devices;
        }
        ArrayList<String> ids = args.getStringArrayList("device_ids");
        ArrayList<String> names = args.getStringArrayList("device_names");
        if (ids != null && names != null) {
            for (int i = 0; i < Math.min(ids.size(), names.size()); i++) {
                devices.add(new DeviceInfo(ids.get(i), names.get(i)));
            }
        }
        return devices;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        List<DeviceInfo> devices = getDevices();
        ListView list = new ListView(requireContext());
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, devices));
        list.setOnItemClickListener((parent, view, position, id) -> confirm(devices.get(position)));
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.manage_devices)
                .setView(list)
                .setNegativeButton(R.string.btn_cancel, null)
                .create();
    }

    /** Asks whether to replace the device; yes selects it. */
    public void confirm(DeviceInfo device) {
        new AlertDialog.Builder(requireContext())
                .setMessage(device.name)
                .setPositiveButton(R.string.btn_yes, new ActionClickListener(this, device, 3))
                .setNegativeButton(R.string.btn_cancel, null)
                .show();
    }

    /** Hands the action to the host and closes the list. */
    public void navigateTo(DeviceAction action) {
        if (action instanceof DeviceAction.Select && isAdded()) {
            DeviceAction.Select select = (DeviceAction.Select) action;
            Bundle result = select.args != null ? new Bundle(select.args) : new Bundle();
            result.putString("device_id", select.id);
            result.putString("device_name", select.name);
            getParentFragmentManager().setFragmentResult(REQUEST_KEY, result);
            dismissAllowingStateLoss();
        }
    }
}
