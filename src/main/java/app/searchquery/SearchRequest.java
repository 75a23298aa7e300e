package app.searchquery;

/**
 * One search as asked for: the text and the kind of content searched (e.g. "Articles").
 */
public final class SearchRequest {
    public final String text;
    public final String type;

    public SearchRequest(String text, String type) {
        this.text = text;
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchRequest)) {
            return false;
        }
        SearchRequest request = (SearchRequest) other;
        return java.util.Objects.equals(text, request.text) && java.util.Objects.equals(type, request.type);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(text, type);
    }

    @Override
    public String toString() {
        return "SearchRequest(text=" + text + ", type=" + type + ")";
    }
}
