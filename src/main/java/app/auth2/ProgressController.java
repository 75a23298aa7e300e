package app.auth2;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateManager;

import app.settings.UserSettings;
import app.update.UpdateInfo;

/**
 * The in-app update prompt: how often the user may be asked (askInterval, kept in storage's
 * preferences), from how many days of staleness an immediate update is asked for
 * (versionThreshold), the update flow it starts, and the retry of a failed step.
 */
public final class ProgressController {
    /** Request code of the update flow's activity result. */
    public static final int REQUEST_UPDATE = 5001;

    /** Runs the failed step again. */
    public interface RetryHandler {
        void retry();
    }

    public final Activity activity;
    public final AppUpdateManager updateManager;
    public final UserSettings storage;
    public final long askInterval;
    public final int versionThreshold;
    public RetryHandler retryHandler;

    public ProgressController(Activity activity, AppUpdateManager updateManager, UserSettings storage,
                              long askInterval, int versionThreshold) {
        this.activity = activity;
        this.updateManager = updateManager;
        this.storage = storage;
        this.askInterval = askInterval;
        this.versionThreshold = versionThreshold;
    }

    /** Starts the update flow of the given type (0 flexible, 1 immediate). */
    public void showUpdateDialog(UpdateInfo info, int updateType) {
        try {
            updateManager.startUpdateFlowForResult(info.info, updateType, activity, REQUEST_UPDATE);
        } catch (IntentSender.SendIntentException e) {
            ju.a_2.a(e);
        }
    }
}
