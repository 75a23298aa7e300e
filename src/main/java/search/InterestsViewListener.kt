package search

import android.graphics.Bitmap
import interests.Interest

/** The screen that shows a list of interests: opens a tapped one and loads their pictures. */
interface InterestsViewListener {
    fun onInterestClick(interest: Interest)

    /** Loads the interest's picture; onLoaded gets it, or null when it could not be had. */
    fun downloadInterestImage(interest: Interest, onLoaded: (Bitmap?) -> Unit)
}
