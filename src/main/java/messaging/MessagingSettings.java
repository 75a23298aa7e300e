package messaging;

/**
 * The in-app messaging settings of the publication screens (ModuleFactory kind 1 makes one; the
 * publication search view model factory is handed it).
 */
public final class MessagingSettings {
}
