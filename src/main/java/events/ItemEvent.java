package events;

/** Posted when an item of a list (e.g. a bookmark) was picked, carrying that item. */
public final class ItemEvent {
    public final Object item;

    public ItemEvent(Object item) {
        this.item = item;
    }
}
