package app.callbacks

import android.widget.Toast
import androidx.lifecycle.Observer
import app.publications.hub.SearchResultsFragment

/** Shows the errors a screen's view model posts; kind says which screen. */
class ErrorObserver(private val target: Any, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // The search results screen: a search error is shown as a toast.
            11 -> {
                val fragment = target as SearchResultsFragment
                val message = value as? String
                val context = fragment.context
                if (!message.isNullOrEmpty() && context != null) {
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                }
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
