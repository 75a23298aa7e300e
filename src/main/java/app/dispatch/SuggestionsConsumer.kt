package app.dispatch

import app.auth2.LoadState
import app.catalog2.ArticleSearchViewModel
import app.models.SearchSuggestion
import app.search.Suggestion
import io.reactivex.functions.Consumer

/** Success handler of a suggestions load; kind says which load. */
class SuggestionsConsumer(
    private val repository: Any,
    private val callback: (LoadState<List<Suggestion>>) -> Unit,
    private val kind: Int
) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            // The search screen's suggestions: the names become the repository's suggestions
            // state, which the callback hands to the view model.
            5 -> {
                val items = (value as List<*>).map { Suggestion((it as SearchSuggestion).name) }
                val state: LoadState<List<Suggestion>> = LoadState.LoadStateSuccess(items, false)
                (repository as ArticleSearchViewModel).suggestionsState = state
                callback(state)
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
