package app.callbacks

import androidx.lifecycle.Observer
import app.publications.hub.SearchResultsFragment

/** Shows that a screen loads; kind says which screen. */
class LoadingObserver(private val target: Any, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // The search results screen: the result pages are dimmed while they load.
            10 -> {
                val binding = (target as SearchResultsFragment).binding ?: return
                binding.viewPager.alpha = if (value == true) 0.5f else 1f
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
