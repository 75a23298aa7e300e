package je;

/** A page of an issue to draw: its number and its size (for the proportions of a blank page). */
public final class PageKey {
    public final int pageNumber;
    public final PageSize size;

    public PageKey(int pageNumber, PageSize size) {
        this.pageNumber = pageNumber;
        this.size = size;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PageKey && ((PageKey) other).pageNumber == pageNumber;
    }

    @Override
    public int hashCode() {
        return pageNumber;
    }
}
