package progress;

import app.download.Edition;

/** The download progress of a library item changed. */
public final class ProgressEvent {
    public final Edition item;

    public ProgressEvent(Edition item) {
        this.item = item;
    }
}
