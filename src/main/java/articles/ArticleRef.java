package articles;

/** A reference from an article to a related one: the related article's id and the kind of relation. */
public final class ArticleRef {
    public final String id;
    public final String type;

    public ArticleRef(String id, String type) {
        this.id = id;
        this.type = type;
    }
}
