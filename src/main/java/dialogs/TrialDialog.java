package dialogs;

import android.app.AlertDialog;
import android.content.Context;

import com.pacificmagazines.newidea.R;

/** The offer of the free trial, shown when a link asks the premium screen to try it. */
public class TrialDialog extends AlertDialog {

    public TrialDialog(Context context) {
        super(context);
        setTitle(R.string.free_trial_offer_title);
        setMessage(context.getString(R.string.free_trial_offer_caption));
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (dialog, which) -> dialog.dismiss());
        // trying it starts the trial flow: the reader's eligibility first
        setButton(BUTTON_POSITIVE, context.getString(R.string.pressreader_7day_trial_2018_ConfirmationOK),
                (dialog, which) -> new trial.dialogs.TrialEligibilityPresenter((android.app.Activity) context).checkTrial());
    }
}
