package app.searchmodel;

/** A row of a search result list (a publication, an article, a book or a section). */
public interface SearchResultItem {
}
