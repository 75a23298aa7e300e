package pages;

/** A page of an issue in the page viewer: its position in the issue and its printed number. */
public final class Page {
    public final int index;
    public final int number;

    public Page(int index, int number) {
        this.index = index;
        this.number = number;
    }
}
