// Stand-in for com.google.android.play.core.appupdate.AppUpdateInfo under the readable alias app.update.UpdateInfo,
// whose callers read its values as fields: a snapshot of the real info that hands isUpdateTypeAllowed on to it.
package app.update;

import com.google.android.play.core.appupdate.AppUpdateInfo;

public final class UpdateInfo {
    public final AppUpdateInfo info;
    public final int updateAvailability;
    public final int updatePriority;
    public final Integer clientVersionStalenessDays;

    public UpdateInfo(AppUpdateInfo info) {
        this.info = info;
        this.updateAvailability = info.updateAvailability();
        this.updatePriority = info.updatePriority();
        this.clientVersionStalenessDays = info.clientVersionStalenessDays();
    }

    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return info.isUpdateTypeAllowed(appUpdateType);
    }
}
