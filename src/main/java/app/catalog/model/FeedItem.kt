package app.catalog.model

/** A row of a catalog feed list; the list opens with [Header]. */
abstract class FeedItem {
    /** The header row at the top of the list. */
    object Header : FeedItem()
}
