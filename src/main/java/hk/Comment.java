package hk;

/** One comment of a thread: its id, author and text. */
public class Comment {
    public final String id;
    public final Author author;
    public final String text;

    public Comment(String id, Author author, String text) {
        this.id = id;
        this.author = author;
        this.text = text;
    }
}
