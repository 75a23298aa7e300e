package app.flow

import kotlinx.coroutines.flow.Flow

/** Collects the flow, handing each value to the action in turn. */
suspend fun <T> Flow<T>.collectEach(action: suspend (T) -> Unit) {
    collect { action(it) }
}
