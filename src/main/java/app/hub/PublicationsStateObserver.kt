/*
 * Mirrors the articles observer for the newspapers section. It applies the same loading gate over
 * both results but judges only publications, and writes the outcome to newspapersState.
 */
package app.hub

import androidx.lifecycle.Observer
import app.auth2.LoadStateFailure
import app.auth2.LoadStateIdle
import app.auth2.LoadStateLoading
import app.auth2.LoadStateSuccess
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult
import com.pacificmagazines.newidea.R

internal class PublicationsStateObserver(private val viewModel: SearchViewModel2) :
        Observer<Any?> {

    override fun onChanged(t: Any?) {
        val articlesItemsState = viewModel.articlesResult.value
        val publicationsItemsState = viewModel.publicationsResult.value

        // The gate is the same as in the articles observer: loading continues until either result
        // has left idle and finished, or has produced data.
        if (articlesItemsState != null && articlesItemsState !is LoadStateIdle && (
                        !articlesItemsState.isLoading || articlesItemsState.data != null)
                || publicationsItemsState != null && publicationsItemsState !is LoadStateIdle && (
                        !publicationsItemsState.isLoading || publicationsItemsState.data != null)) {

            if (publicationsItemsState != null && publicationsItemsState.isError) {
                var message = (publicationsItemsState as LoadStateFailure).message
                // A blank or whitespace-only failure message is replaced with the generic
                // server-error text.
                if (message.trim().isEmpty()) {
                    message = viewModel.resourcesManager.getString(R.string.error_contacting_server)
                }

                viewModel.newspapersState.value = LoadStateFailure(message, false)
            } else {
                if (publicationsItemsState != null && publicationsItemsState.isSuccess) {
                    val collectedResult = publicationsItemsState.data as PublicationsSearchResult?
                    val hasSuccessData = collectedResult?.newspapers?.data?.isNotEmpty() == true

                    // Success without newspapers, including a null result or null list, becomes a
                    // "no results" failure naming the active query. The return skips the success
                    // write below.
                    if (!hasSuccessData) {
                        val message = viewModel.resourcesManager.getString(R.string.error_searching)
                        viewModel.newspapersState.value = LoadStateFailure(String.format(message, viewModel.searchRepository.activeQuery), false)
                        return
                    }
                }

                // This is also reached when publications are neither error nor success, for
                // example while they are still loading after articles have finished.
                viewModel.newspapersState.value = LoadStateSuccess(true, false)
            }
        } else {
            viewModel.newspapersState.value = LoadStateLoading(null)
        }
    }
}
