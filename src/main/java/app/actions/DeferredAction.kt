package app.actions

import app.hub.SearchViewModel2
import io.reactivex.functions.Action

/** Work run off the main thread once something is set up; kind says which. */
class DeferredAction(private val target: Any, private val kind: Int) : Action {
    override fun run() {
        when (kind) {
            // After the search screen wired its view model: the query held in the repository goes
            // into the (debounced) publications filter search again, so a restored screen shows
            // its results.
            6 -> {
                val repository = (target as SearchViewModel2).searchRepository
                if (repository.query.isNotEmpty()) {
                    repository.queryInput.update(repository.query)
                }
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
