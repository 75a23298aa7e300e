package readinglist;

import mvi.UiEvent;

/** What the reading-list screen asks of its view model. */
public abstract class ReadingListAction implements UiEvent {

    /** Loads the reading list again; with force the cached pages are dropped first. */
    public static final class Reload extends ReadingListAction {
        public final boolean force;

        public Reload(boolean force) {
            this.force = force;
        }
    }
}
