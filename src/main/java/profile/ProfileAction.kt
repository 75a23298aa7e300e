package profile

/** What the profile screen asks its view model to do. */
sealed class ProfileAction {
    /** Load the profile of the current service again. */
    object Refresh : ProfileAction()
}
