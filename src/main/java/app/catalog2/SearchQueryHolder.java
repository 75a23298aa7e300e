package app.catalog2;

/** The search text last typed into a publications search (empty before the first query). */
public final class SearchQueryHolder {
    public String query = "";
}
