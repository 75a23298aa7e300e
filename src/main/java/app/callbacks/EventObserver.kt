package app.callbacks

import android.view.View
import androidx.lifecycle.Observer
import app.publications.hub.SearchResultsFragment

/** Shows or hides a part of a screen as its view model says; kind says which. */
class EventObserver(private val target: Any, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // The search results screen: the suggestions list over the results.
            8 -> {
                val binding = (target as SearchResultsFragment).binding ?: return
                binding.suggestionsView.visibility = if (value == true) View.VISIBLE else View.GONE
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
