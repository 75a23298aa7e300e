package content;

/** One page of an issue as the page viewer lists it: its position in the issue and its printed number. */
public class IssuePage {
    /** Position in the issue, from 0. */
    public final int index;
    /** The page number shown to the reader, from 1. */
    public final int number;

    public IssuePage(int index, int number) {
        this.index = index;
        this.number = number;
    }
}
