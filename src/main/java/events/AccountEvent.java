package events;

/** Posted on the bus when the account changed (signed in, profile or entitlements refreshed). */
public final class AccountEvent {
}
