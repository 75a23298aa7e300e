package app.callbacks

import androidx.lifecycle.Observer
import app.component2.AppContainer
import app.hub.SearchViewModel2
import app.publications.hub.SearchResultsFragment

/** Follows a state of a view model; kind says which. */
class StateObserver(private val target: Any, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // The search results screen: a search shown for a query is reported to analytics.
            8 -> {
                val fragment = target as SearchResultsFragment
                val state = value as? Pair<*, *> ?: return
                val query = state.first as? String ?: return
                AppContainer.instance().analytics.trackSearchActivated(fragment.activity, query)
            }
            // SearchViewModel2: the article suggestions changed, so the combined list is rebuilt.
            11 -> (target as SearchViewModel2).updateCombinedSuggestions()
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
