/*
 * Derives the articles section's display state from the view model's articles and publications
 * results, writing it to articlesState on each change. Both results are re-read from the view
 * model every time, so the value passed to onChanged is never used.
 */
package app.hub

import androidx.lifecycle.Observer
import app.auth2.LoadStateFailure
import app.auth2.LoadStateIdle
import app.auth2.LoadStateLoading
import app.auth2.LoadStateSuccess
import com.evsanor.pressreader.android.publications.model.ArticlesSearchResult
import com.pacificmagazines.newidea.R

internal class ArticlesStateObserver(private val viewModel: SearchViewModel2) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        val articlesItemsState = viewModel.articlesResult.value
        val publicationsItemsState = viewModel.publicationsResult.value

        // Stays in loading until at least one result has left idle and either stopped loading or
        // already carries data. For example, articles loading with no data and publications idle
        // gives LoadStateLoading.
        if (articlesItemsState != null && articlesItemsState !is LoadStateIdle && (
                        !articlesItemsState.isLoading || articlesItemsState.data != null)
                || publicationsItemsState != null && publicationsItemsState !is LoadStateIdle && (
                        !publicationsItemsState.isLoading || publicationsItemsState.data != null)) {

            if (articlesItemsState != null && articlesItemsState.isError) {
                // An articles error passes its message through unchanged; the cast expects every
                // error state to be a LoadStateFailure.
                val message = (articlesItemsState as LoadStateFailure).message
                viewModel.articlesState.value = LoadStateFailure(message, false)
            } else {
                if (articlesItemsState != null && articlesItemsState.isSuccess) {
                    val collectedResult = articlesItemsState.data as ArticlesSearchResult?
                    val hasSuccessData = collectedResult?.items?.isEmpty() == true

                    // hasSuccessData is true only when the articles list exists but is empty,
                    // which turns the success into a "no results" failure formatted with the
                    // active query.
                    if (hasSuccessData) {
                        val message = viewModel.resourcesManager.getString(R.string.error_searching)
                        viewModel.articlesState.value = LoadStateFailure(String.format(message, viewModel.searchRepository.activeQuery), false)
                        return
                    }
                }

                // This is also reached when articles are not a success, for example while they are
                // still loading after publications have finished.
                viewModel.articlesState.value = LoadStateSuccess(true, false)
            }
        } else {
            viewModel.articlesState.value = LoadStateLoading(null)
        }
    }
}
