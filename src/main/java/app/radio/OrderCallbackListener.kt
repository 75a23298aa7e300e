package app.radio

import android.widget.Toast
import app.auth2.OrderHelper
import app.component2.AppContainer
import com.evsanor.pressreader.android.core.GetIssuesResponse
import com.pacificmagazines.newidea.R

/**
 * The order of an issue the radio needs: once it is bought the reading starts over; a failed
 * order closes the screen with a message.
 */
class OrderCallbackListener(
    private val fragment: RadioFragment,
    private val appContainer: AppContainer
) : OrderHelper.OrderCallback {
    override fun onSuccess(getIssuesResponse: GetIssuesResponse?) {
        fragment.dispatchViewAction(RadioScreenAction.Play)
    }

    override fun onError(getIssuesResponse: GetIssuesResponse?) {
        val context = fragment.context ?: appContainer.context
        Toast.makeText(context, R.string.no_radio, Toast.LENGTH_LONG).show()
        fragment.finish()
    }
}
