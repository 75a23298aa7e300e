package query;

/** The text a search looks for. */
public final class SearchQuery {
    private final String text;

    public SearchQuery(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
