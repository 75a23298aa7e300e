package app.events;

/** Posted when a library item is selected or deselected in selection mode. */
public final class ItemSelectionEvent {
    public final Object item;
    public final boolean selected;

    public ItemSelectionEvent(Object item, boolean selected) {
        this.item = item;
        this.selected = selected;
    }
}
