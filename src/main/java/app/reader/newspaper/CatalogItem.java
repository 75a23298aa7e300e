package app.reader.newspaper;

/** One entry of a catalog list (a title the hub lists); the loaders keep lists of them. */
public class CatalogItem extends IssueInfo {
}
