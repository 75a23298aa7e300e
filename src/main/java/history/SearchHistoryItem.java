package history;

/** One past search of the user (fts/GetHistory). */
public final class SearchHistoryItem {
    public final String text;

    public SearchHistoryItem(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
