package main

/** Where the start flow goes after the splash: sign-in, the next (consent) screen, or closed. */
sealed class NavigationEvent {
    /** Sign-in is asked for; skippable tells whether the user may go on without it. */
    class Authorization(val skippable: Boolean) : NavigationEvent()

    class Next : NavigationEvent()

    class Closed : NavigationEvent()
}
