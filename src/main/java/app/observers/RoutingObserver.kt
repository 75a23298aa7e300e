package app.observers

import androidx.lifecycle.Observer
import app.auth2.LoadState
import app.publications.hub.SearchResultsFragment
import app.reader.newspaper.SearchListItem

/** Hands a list state of a view model to the view that shows it; kind says which. */
class RoutingObserver(private val target: Any, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // The search results screen: the combined publication and article suggestions.
            6 -> {
                val binding = (target as SearchResultsFragment).binding ?: return
                val items = (value as? LoadState<*>)?.data as? List<*> ?: return
                binding.suggestionsView.showSuggestions(items.mapNotNull {
                    when (it) {
                        is SearchListItem.SuggestionItem -> it.value
                        is SearchListItem.ArticleSuggestionItem -> it.value
                        else -> null
                    }
                })
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
