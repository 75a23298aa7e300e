package notifications;

import app.settings.UserSettings;
import events.EventAnnouncer;

/**
 * What the hub's view model (ViewModelDependencyProvider) is given for notifications: the user's
 * settings and where the screens announce their events. AppComponent2 binds it through
 * BookSettingsFactory kind 1 (user settings, analytics).
 */
public final class NotificationProvider {
    public final UserSettings userSettings;
    public final EventAnnouncer analytics;

    public NotificationProvider(UserSettings userSettings, EventAnnouncer analytics) {
        this.userSettings = userSettings;
        this.analytics = analytics;
    }
}
