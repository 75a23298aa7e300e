package playback

import radiodata.ArticleItem

/** Where the radio's playback of an article stands. */
sealed class PlaybackState

/** An article started playing (or was picked to play). */
object PlaybackStarted : PlaybackState()

/** Playback stopped; the article stays the current one. */
object PlaybackStopped : PlaybackState()

/** Posted on the event bus when playback of an article changes (RadioFragment, RadioPlayer). */
data class PlaybackEvent(val state: PlaybackState, val item: ArticleItem?)
