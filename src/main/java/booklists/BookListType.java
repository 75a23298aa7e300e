package booklists;

/**
 * The curated lists of the books catalog; the name is the list's value of the catalog's "lists"
 * query parameter.
 */
public enum BookListType {
    featured,
    justadded,
    newreleases
}
