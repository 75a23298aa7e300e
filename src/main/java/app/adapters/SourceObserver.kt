package app.adapters

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/** Hands a source's value on to a mediator; kind says which mediator. */
class SourceObserver(
    private val mediator: MediatorLiveData<Any?>,
    private val owner: Any,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // The live article results of the search screen (owner: SearchViewModel2) go into
            // the merged articles as they come.
            2 -> mediator.value = value
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
