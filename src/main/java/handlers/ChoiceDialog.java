package handlers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import rm.OptionsMenu;

/** A dialog of choices (argument "choices"); the listener gets the index chosen. */
public class ChoiceDialog extends DialogFragment {
    public OptionsMenu.OnOptionSelectedListener listener;

    public static ChoiceDialog newInstance(String title, String[] choices) {
        ChoiceDialog dialog = new ChoiceDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putStringArray("choices", choices);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : Bundle.EMPTY;
        String[] choices = args.getStringArray("choices");
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setItems(choices != null ? choices : new String[0], (dialog, which) -> {
                    if (listener != null) {
                        listener.onOptionSelected(which);
                    }
                })
                .create();
    }
}
