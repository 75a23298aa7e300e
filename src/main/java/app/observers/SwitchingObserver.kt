package app.observers

import androidx.lifecycle.Observer
import app.auth2.LoadState
import app.hub.SearchViewModel2
import app.publications.hub.SearchResultsFragment
import app.search.Suggestion

/** Follows the suggestions of the search; kind says who. */
class SwitchingObserver(private val target: Any, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // The search results screen: the publication suggestions are listed once loaded.
            8 -> {
                val binding = (target as SearchResultsFragment).binding ?: return
                val items = (value as? LoadState<*>)?.data as? List<*> ?: return
                binding.suggestionsView.showSuggestions(items.mapNotNull { (it as? Suggestion)?.value })
            }
            // SearchViewModel2: the publication suggestions changed, so the combined list is rebuilt.
            11 -> (target as SearchViewModel2).updateCombinedSuggestions()
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
