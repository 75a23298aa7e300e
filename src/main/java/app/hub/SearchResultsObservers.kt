package app.hub

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.auth2.LoadState
import app.util.LoadStates

/*
 * Observers that SearchResultsFragment adds to the mediators of SearchViewModel2 on its first
 * bind; each works the mediator's value out again from the view model's results.
 */

/** isLoading: true while the publications, articles or interests result loads without data. */
class LoadingSourceObserver(private val viewModel: SearchViewModel2) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val loading = listOf<LiveData<*>?>(viewModel.publications, viewModel.articles, viewModel.interests).any {
            val state = it?.value as? LoadState<*>
            state != null && LoadStates.isLoading(state) && state.data == null
        }
        viewModel.isLoading.value = loading
    }
}

/** resultsState: one loading result over the publications and articles results. */
class ResultsStateSourceObserver(private val viewModel: SearchViewModel2) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        viewModel.resultsState.value = viewModel.combineResults(listOf(viewModel.publications, viewModel.articles))
    }
}

/** hasResults: whether the publications or the articles result holds any item. */
class HasResultsSourceObserver(private val viewModel: SearchViewModel2) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        viewModel.hasResults.value = listOf<LiveData<*>?>(viewModel.publications, viewModel.articles)
            .any { SearchViewModel2.hasItems(it?.value) }
    }
}

/** allResultsState: one loading result over the publications, articles, interests and books. */
class AllResultsSourceObserver(private val viewModel: SearchViewModel2) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        viewModel.allResultsState.value = viewModel.combineResults(
            listOf(viewModel.publications, viewModel.articles, viewModel.interests, viewModel.books)
        )
    }
}

/**
 * searchState: the query and the section shown, posted once the publications result has settled
 * for a non-empty query, and only when one of them changed.
 */
class SearchStateSourceObserver(
    private val searchState: androidx.lifecycle.MediatorLiveData<Pair<String, app.adapters.SearchSection>>,
    private val viewModel: SearchViewModel2
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val query = viewModel.searchQuery.value
        if (query.isNullOrEmpty()) return
        val publications = viewModel.publications?.value as? LoadState<*>
        if (publications == null || publications is LoadState.LoadStateIdle<*> || LoadStates.isLoading(publications)) return
        val section = viewModel.selectedSection.value ?: app.adapters.SearchSection.All
        val state = Pair(query, section)
        if (searchState.value != state) {
            searchState.value = state
        }
    }
}

/** The merged articles of a screen opened from the downloaded list: the downloaded results fill in while the live search has no items. */
class DownloadedArticlesObserver(
    private val merged: androidx.lifecycle.MediatorLiveData<Any?>,
    private val viewModel: SearchViewModel2
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (!SearchViewModel2.hasItems(viewModel.repository.articles.value)) {
            merged.value = value
        }
    }
}

/** Delivers the suggestions loaded by the search screen to the view model. */
class SuggestionsLoadCallback(private val viewModel: SearchViewModel2) : (LoadState<List<app.search.Suggestion>>) -> Unit {
    override fun invoke(state: LoadState<List<app.search.Suggestion>>) {
        viewModel.applySuggestionsState(state)
    }
}

/** Done once the deferred wiring of the search screen ran; logs it. */
object CompletionAction : io.reactivex.functions.Action {
    override fun run() {
        android.util.Log.d("SearchViewModel2", "search screen wiring done")
    }
}
