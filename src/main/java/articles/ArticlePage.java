package articles;

import java.io.Serializable;

/** The issue page an article is printed on. */
public class ArticlePage implements Serializable {
    public int number;

    public ArticlePage(int number) {
        this.number = number;
    }

    /** The printed page number (the same as number). */
    public int getPageNumber() {
        return number;
    }
}
