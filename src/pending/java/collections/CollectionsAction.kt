package collections

/** What the collections hub asks its view model to do. */
sealed class CollectionsAction {
    /** The user's collections changed: load the hub again. */
    object Reload : CollectionsAction()
}
