package hk;

/** The writer of a comment: name and avatar (a path on the image host until made absolute). */
public class Author {
    public String name;
    public String avatarUrl;

    public Author(String name, String avatarUrl) {
        this.name = name;
        this.avatarUrl = avatarUrl;
    }
}
