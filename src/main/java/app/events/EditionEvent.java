package app.events;

import app.download.Edition;

/** Posted when an edition changed (downloaded, removed, opened), carrying that edition. */
public final class EditionEvent {
    public final Edition value;

    public EditionEvent(Edition value) {
        this.value = value;
    }
}
