/*
 * Reduces the articles, publications, sections and books results into one booksState value,
 * re-reading all four from the view model on each change. Sections count only when
 * showBooksSection is set, and books only when booksAvailable is set; a disabled source passes its
 * check automatically. The branches are tried in order, so loading wins over errors, errors over
 * empty results, and anything that matches no error or empty pattern ends as success. The boolean
 * given to LoadStateFailure is true exactly in the branches where articles are missing, idle or
 * stale, and false otherwise.
 */
package app.hub

import androidx.lifecycle.Observer
import app.auth2.LoadStateFailure
import app.auth2.LoadStateIdle
import app.auth2.LoadStateLoading
import app.auth2.LoadStateSuccess
import com.evsanor.pressreader.android.publications.model.ArticlesSearchResult
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult
import com.pacificmagazines.newidea.R

internal class CombinedStateObserver(private val viewModel: SearchViewModel2) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        val articlesItemsState = viewModel.articlesResult.value
        val publicationsItemsState = viewModel.publicationsResult.value
        val sectionItemsState = viewModel.sectionsResult.value
        val booksItemsState = viewModel.booksResult.value

        // Loading holds while every enabled source is loading or empty, as judged by the view
        // model's isLoadingOrEmpty.
        if (viewModel.isLoadingOrEmpty(articlesItemsState) && viewModel.isLoadingOrEmpty(publicationsItemsState)
                && (!viewModel.showBooksSection || viewModel.isLoadingOrEmpty(sectionItemsState))
                && (!viewModel.booksAvailable || viewModel.isLoadingOrEmpty(booksItemsState))) {

            viewModel.booksState.value = LoadStateLoading(null)
        } else if (articlesItemsState != null && articlesItemsState.isError
                && (!viewModel.showBooksSection || sectionItemsState != null && sectionItemsState.isError)
                && (!viewModel.booksAvailable || booksItemsState != null && booksItemsState.isError)
                && (publicationsItemsState?.data as PublicationsSearchResult?)?.newspapers?.data?.isNotEmpty() != true) {
            // Articles and every enabled section and book source failed, and no newspapers exist
            // (publications may have succeeded with none); the articles failure message is reused.
            val message = (articlesItemsState as LoadStateFailure).message
            viewModel.booksState.value = LoadStateFailure(message, false)
        } else if ((articlesItemsState == null || articlesItemsState is LoadStateIdle || articlesItemsState.isSuccess
                        && (articlesItemsState.data as ArticlesSearchResult?)?.query != viewModel.searchRepository.activeQuery)
                && (!viewModel.showBooksSection || sectionItemsState != null && sectionItemsState.isError)
                && (!viewModel.booksAvailable || booksItemsState != null && booksItemsState.isError)
                && publicationsItemsState != null && publicationsItemsState.isError) {
            // Articles are absent, idle, or a success whose query differs from activeQuery, so
            // they are not current; every enabled optional source failed, and publications failed,
            // which gives a generic server error.
            val message = viewModel.resourcesManager.getString(R.string.error_contacting_server)
            viewModel.booksState.value = LoadStateFailure(message, true)
        } else if ((articlesItemsState == null || articlesItemsState is LoadStateIdle || articlesItemsState.isSuccess
                        && (articlesItemsState.data as ArticlesSearchResult?)?.query != viewModel.searchRepository.activeQuery)
                && (!viewModel.showBooksSection || sectionItemsState != null && sectionItemsState.isSuccess
                        && sectionItemsState.data?.isEmpty() == true)
                && (!viewModel.booksAvailable || booksItemsState != null && booksItemsState.isSuccess
                        && booksItemsState.data?.isEmpty() == true)
                && publicationsItemsState != null && publicationsItemsState.isSuccess
                && (publicationsItemsState.data as PublicationsSearchResult?)?.newspapers?.data?.isNotEmpty() != true) {
            // This is the same non-current articles case, but the enabled sources succeeded empty
            // and there are no newspapers. For example, with "x" active and articles data holding
            // query "y", the user sees "no results" for "x".
            val message = viewModel.resourcesManager.getString(R.string.error_searching)
            viewModel.booksState.value = LoadStateFailure(String.format(message, viewModel.searchRepository.activeQuery), true)
        } else if (articlesItemsState != null && articlesItemsState.isSuccess
                && (articlesItemsState.data as ArticlesSearchResult?)?.items?.isEmpty() == true
                && (!viewModel.showBooksSection || sectionItemsState != null && sectionItemsState.isSuccess
                        && sectionItemsState.data?.isEmpty() == true)
                && (!viewModel.booksAvailable || booksItemsState != null && booksItemsState.isSuccess
                        && booksItemsState.data?.isEmpty() == true)
                && publicationsItemsState != null && publicationsItemsState.isSuccess
                && (publicationsItemsState.data as PublicationsSearchResult?)?.newspapers?.data?.isNotEmpty() != true) {
            // Articles succeeded with an empty list, and every other enabled source succeeded
            // empty, which gives the same "no results" text.
            val message = viewModel.resourcesManager.getString(R.string.error_searching)
            viewModel.booksState.value = LoadStateFailure(String.format(message, viewModel.searchRepository.activeQuery), false)
        } else {
            // Everything came back empty and at least one of the requests failed
            val isNetworkError = ((articlesItemsState?.data as ArticlesSearchResult?)?.items?.isEmpty() == true
                    && (!viewModel.showBooksSection || sectionItemsState?.data?.isEmpty() == true)
                    && (!viewModel.booksAvailable || booksItemsState?.data?.isEmpty() == true)
                    && (publicationsItemsState?.data as PublicationsSearchResult?)?.newspapers?.data?.isNotEmpty() != true
                    && (articlesItemsState != null && articlesItemsState.isError
                            || viewModel.showBooksSection && sectionItemsState != null && sectionItemsState.isError
                            || publicationsItemsState != null && publicationsItemsState.isError))
            // Books errors are not counted among the failures, and null data fails each isEmpty()
            // == true check, so this is true only when the states involved still carry empty data.
            if (isNetworkError) {
                val message = viewModel.resourcesManager.getString(R.string.error_network_error)
                viewModel.booksState.value = LoadStateFailure(message, false)
            } else {
                // Partial results and mixed states all end here as success.
                viewModel.booksState.value = LoadStateSuccess(true, false)
            }
        }
    }
}
