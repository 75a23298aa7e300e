package app.events;

import app.download.Edition;

/** Posted when the state of one library item (an edition) changed, carrying that item. */
public final class ItemEvent {
    public final Edition value;

    public ItemEvent(Edition value) {
        this.value = value;
    }
}
