/*
 * Keeps the view model's cards in step with the manager's flow, refreshing items on every
 * non-empty update.
 */
package app.hub

internal class BrazeCardsCollector(private val viewModel: PublicationsViewModel) {

    //region Public Methods

    suspend fun collect() {
        viewModel.brazeManager.advertisingCard.collect {
            viewModel.brazeCards = it

            // Empty emissions still replace brazeCards but trigger no refresh.
            if (it.isNotEmpty()) viewModel.refreshItems()
        }
    }

    //endregion
}
