package app.radio

/** The states of the radio pager that RadioFragment sends through RadioViewModel.emitRadioState. */
sealed class RadioPagerState : Page {
    /** The reading speed in percent of normal: 50, 100, 150 or 200. */
    data class PlaybackRate(val value: Int) : RadioPagerState()
}
