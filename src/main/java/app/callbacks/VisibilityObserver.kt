package app.callbacks

import android.view.View
import androidx.lifecycle.Observer
import app.publications.hub.SearchResultsFragment

/** Shows or hides the results of a screen; kind says which screen. */
class VisibilityObserver(private val target: Any, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // The search results screen: the tabs and pages show while there is text to search.
            10 -> {
                val binding = (target as SearchResultsFragment).binding ?: return
                val visibility = if (value == true) View.VISIBLE else View.INVISIBLE
                binding.searchResultsTabLayout.visibility = visibility
                binding.viewPager.visibility = visibility
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
