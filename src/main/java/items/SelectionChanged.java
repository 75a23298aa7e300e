package items;

/** An item was selected or unselected in a list. */
public final class SelectionChanged {
    public final String id;
    public final boolean selected;

    public SelectionChanged(String id, boolean selected) {
        this.id = id;
        this.selected = selected;
    }
}
