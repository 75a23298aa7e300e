package profile;

/** The user's profile (and with it their collections) changed on the server. */
public final class ProfileChangedEvent {
}
