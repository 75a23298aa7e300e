package app.radio

// The swipes of the radio screen (SwipeGestureListener's right, down and up; left stops).

/** Swipe right: back to the previous article. */
class BaseFragment(private val fragment: RadioFragment) : () -> Unit {
    override fun invoke() {
        fragment.dispatchPlaybackAction(PlayerAction.PreviousAction.INSTANCE)
    }
}

/** Swipe down: the radio screen closes. */
class FavoriteClickListener(private val fragment: RadioFragment) : () -> Unit {
    override fun invoke() {
        fragment.finish()
    }
}

/** Swipe up: on to the next article. */
class EmptyClickListener(private val fragment: RadioFragment) : () -> Unit {
    override fun invoke() {
        fragment.dispatchPlaybackAction(PlayerAction.NextAction.INSTANCE)
    }
}
