package support;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.pacificmagazines.newidea.R;

/** The "contact us" button of an error dialog: kind 2 opens a mail to support. */
public final class ButtonActions implements DialogInterface.OnClickListener {
    public final Fragment fragment;
    public final int kind;

    public ButtonActions(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (kind == 2 && fragment.getActivity() != null) {
            Intent intent = new Intent(Intent.ACTION_SENDTO,
                    Uri.parse("mailto:" + fragment.getString(R.string.pref_feedback_email)));
            intent.putExtra(Intent.EXTRA_SUBJECT, fragment.getString(R.string.feedback_dialog_subject));
            if (intent.resolveActivity(fragment.requireActivity().getPackageManager()) != null) {
                fragment.startActivity(intent);
            }
        }
    }
}
