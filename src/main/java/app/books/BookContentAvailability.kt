package app.books

/** Whether a book's content can be read now, must be downloaded first, must be bought, or can't be had. */
sealed class BookContentAvailability {
    /** The content is on the device. */
    object Available : BookContentAvailability()

    /** The content can be downloaded from [source]. */
    class Downloadable(@JvmField val source: String) : BookContentAvailability()

    /** The book must be bought first. */
    object Paid : BookContentAvailability()

    /** The content can't be had for this user. */
    object Unavailable : BookContentAvailability()
}
