package content;

/** One page of an issue as the page viewer lists it: its position in the issue and its printed number. */
public class IssuePage {
    /** Position in the issue, from 0. */
    public final int index;
    /** The page number shown to the reader, from 1. */
    public final int number;
    /** The page's printed name (e.g. "A1"), its size, its section and the articles on it, when known. */
    public String name;
    public je.PageSize size;
    public String section;
    /** The page's id in the issue (the id the article contexts name pages by). */
    public String id;
    public java.util.List<articles.Article> articles = new java.util.ArrayList<>();

    public IssuePage(int index, int number) {
        this.index = index;
        this.number = number;
    }
}
