package feedback;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

/** Opens the user's mail app with a feedback message; a null address or subject is left out. */
public final class FeedbackSender {

    private FeedbackSender() {
    }

    public static void send(Activity activity, String address, String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        if (address != null) {
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        }
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        intent.putExtra(Intent.EXTRA_TEXT, text);
        try {
            activity.startActivity(Intent.createChooser(intent, null));
        } catch (ActivityNotFoundException e) {
            logging.Logger.debug("No app sends mail: " + e);
        }
    }
}
