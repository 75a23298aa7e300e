package services;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import timber.log.Timber;

/**
 * In-app updates from the store for an activity: when a newer version is offered it starts the
 * flexible update flow (its result comes back with flowCode), and installs a downloaded update.
 * The activity unregisters it (updateManager.unregisterListener) when it is destroyed.
 */
public class AppUpdateManager implements InstallStateUpdatedListener {

    public final Activity activity;
    public final com.google.android.play.core.appupdate.AppUpdateManager updateManager;
    /** The request code of the update flow's activity result. */
    public final int flowCode = 4004;
    /** Told when the update flow starts (its result comes back with flowCode). */
    public Runnable onFlowStarted;

    public AppUpdateManager(Activity activity) {
        this.activity = activity;
        this.updateManager = AppUpdateManagerFactory.create(activity);
        this.updateManager.registerListener(this);
    }

    public void checkForAppUpdate(AppUpdateInfo info) {
        if (info.installStatus() == InstallStatus.DOWNLOADED) {
            updateManager.completeUpdate();
            return;
        }
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            try {
                updateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, flowCode);
                if (onFlowStarted != null) {
                    onFlowStarted.run();
                }
            } catch (IntentSender.SendIntentException e) {
                Timber.e(e);
            }
        }
    }

    @Override
    public void onStateUpdate(InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            updateManager.completeUpdate();
        }
    }
}
