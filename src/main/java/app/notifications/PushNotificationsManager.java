package app.notifications;

/**
 * The app's push notifications service of the account screens; the permission dialog
 * (PushNotificationsFragment) is given it by the accounts component.
 */
public final class PushNotificationsManager {
}
