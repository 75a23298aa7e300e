package app.analytics.firebase;

import android.app.Activity;

import x5.DialogBuilder;

/** Shows dialogs over an activity (when the activity is still there). */
public class DialogPresenter {
    public final Activity activity;

    public DialogPresenter(Activity activity) {
        this.activity = activity;
    }

    public void show(DialogBuilder builder, boolean cancelable) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        builder.build(activity, cancelable).show();
    }
}
