package events;

/** Posted when the user's collections were created, renamed or deleted. */
public final class CollectionsChanged {
}
