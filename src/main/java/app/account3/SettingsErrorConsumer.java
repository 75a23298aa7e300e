/*
 * Handles a failed notification settings request: it logs the throwable and launches an
 * OptionSelectedCollector in the view model's scope with the option and the value that failed to
 * save.
 */
package app.account3;

import checks.NullChecks;
import coroutines.Launcher;
import logging.AppLog;
import io.reactivex.functions.Consumer;
import scopes.ScopeProvider;

public final class SettingsErrorConsumer implements Consumer {
    public final NotificationSettingsViewModel owner;
    public final NotificationSettingsViewModel.ConsentType option;
    public final boolean enabled;

    @Override
    public final void accept(Object obj) {
        NotificationSettingsViewModel notificationSettingsViewModel = this.owner;
        NotificationSettingsViewModel.ConsentType consentType = this.option;
        boolean z = this.enabled;
        Throwable th = (Throwable) obj;
        NullChecks.checkParameter(notificationSettingsViewModel, "this$0");
        NullChecks.checkParameter(consentType, "$option");
        AppLog.INSTANCE.error(th);
        // The stored flags are not touched here, so they still hold the last value the server
        // accepted. The launched coroutine is tied to the view model's scope and ends with it.
        Launcher.launch(ScopeProvider.viewModelScope(notificationSettingsViewModel), null, null, new OptionSelectedCollector(notificationSettingsViewModel, consentType, z, null), 3);
    }

    public SettingsErrorConsumer(NotificationSettingsViewModel notificationSettingsViewModel, NotificationSettingsViewModel.ConsentType consentType, boolean z) {
        this.owner = notificationSettingsViewModel;
        this.option = consentType;
        this.enabled = z;
    }
}
