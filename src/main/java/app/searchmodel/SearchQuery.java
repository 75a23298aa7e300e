package app.searchmodel;

/** A text search the user typed. */
public final class SearchQuery {
    public final String text;

    public SearchQuery(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }
}
