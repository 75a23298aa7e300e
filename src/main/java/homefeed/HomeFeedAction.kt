package homefeed

/** What the home feed asks its view model to do. */
sealed class HomeFeedAction {
    /** The feed changed on the server: load it again. */
    object Reload : HomeFeedAction()
}
