package main

/** What the splash on the dialog router shows: still loading, or closed (the app goes on). */
enum class SplashState {
    Loading,
    Closed
}
