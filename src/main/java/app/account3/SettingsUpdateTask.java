/*
 * Finishes a successful notification settings update. It posts a ServiceUpdatedEvent for the view
 * model's service when there is one, records the change in analytics under its name, and then
 * stores the new value in the matching flag.
 */
package app.account3;

import bus.EventBus;
import checks.NullChecks;

import com.evsanor.pressreader.android.core.Service;

import events.ServiceUpdatedEvent;
import io.reactivex.functions.Action;

public final class SettingsUpdateTask implements Action {
    public final NotificationSettingsViewModel owner;
    public final String analyticsName;
    public final boolean enabled;
    public final NotificationSettingsViewModel.ConsentType option;

    @Override
    public final void run() {
        NotificationSettingsViewModel notificationSettingsViewModel = this.owner;
        String str = this.analyticsName;
        boolean z = this.enabled;
        NotificationSettingsViewModel.ConsentType consentType = this.option;
        NullChecks.checkParameter(notificationSettingsViewModel, "this$0");
        NullChecks.checkParameter(str, "$analyticsName");
        NullChecks.checkParameter(consentType, "$option");
        Service service = notificationSettingsViewModel.service;
        // A null service skips the event, but the change is still tracked and stored.
        if (service != null) {
            EventBus.INSTANCE.post(new ServiceUpdatedEvent(service));
        }
        notificationSettingsViewModel.analyticsTracker.trackSettingChanged(str, z);
        // The ordinal follows the enum's declaration order, NEWS being 0 and PROMO 1, so
        // reordering ConsentType would change which flag is written.
        int ordinal = consentType.ordinal();
        if (ordinal == 0) {
            notificationSettingsViewModel.newsEnabled = z;
        } else if (ordinal == 1) {
            notificationSettingsViewModel.promoEnabled = z;
        }
    }

    public SettingsUpdateTask(NotificationSettingsViewModel notificationSettingsViewModel, String str, boolean z, NotificationSettingsViewModel.ConsentType consentType) {
        this.owner = notificationSettingsViewModel;
        this.analyticsName = str;
        this.enabled = z;
        this.option = consentType;
    }
}
