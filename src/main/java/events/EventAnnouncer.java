package events;

/** Where the publication screens announce their events (AppComponent.getEventAnnouncer()). */
public interface EventAnnouncer {
}
