package feedback;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.pacificmagazines.newidea.R;

/** Offers to write to support about a problem; the button opens the mail app. */
public class FeedbackDialog extends AlertDialog {
    public FeedbackDialog(Activity activity) {
        super(activity);
        setMessage(activity.getString(R.string.feedback_dialog_message));
        setButton(BUTTON_POSITIVE, activity.getString(R.string.feedback_dialog_send), (dialog, which) -> {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.pref_feedback_email)));
            intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.feedback_dialog_subject));
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            }
        });
        setButton(BUTTON_NEGATIVE, activity.getString(android.R.string.cancel), (OnClickListener) null);
    }
}
