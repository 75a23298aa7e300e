package reading;

/** One page of an issue's content listing: its id, printed name and size. */
public final class PageItem {
    public final String id;
    public final String name;
    public final float width;
    public final float height;

    public PageItem(String id, String name, float width, float height) {
        this.id = id;
        this.name = name;
        this.width = width;
        this.height = height;
    }
}
