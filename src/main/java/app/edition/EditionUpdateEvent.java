package app.edition;

import app.download.Edition;

/** Posted when a library issue changed: its download progress (or -1 for other data) and detail. */
public final class EditionUpdateEvent {
    public final Edition edition;
    public final int progress;
    public final Object detail;

    public EditionUpdateEvent(Edition edition, int progress, Object detail) {
        this.edition = edition;
        this.progress = progress;
        this.detail = detail;
    }
}
