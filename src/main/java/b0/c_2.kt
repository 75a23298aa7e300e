package b0

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow

/**
 * Static helpers that R8 merged into one class (the code also makes a plain instance of it).
 * Written in Kotlin because v suspends while it collects a flow.
 */
class c_2 {

    companion object {

        /** A read-only list holding just element. */
        @JvmStatic
        fun <T> n0(element: T): List<T> = listOf(element)

        /** A new SupervisorJob with no parent: a child's failure does not cancel its siblings. */
        @JvmStatic
        fun c(): CompletableJob = SupervisorJob()

        /** Collects flow, handing each value to action, until the flow completes or is cancelled. */
        @JvmStatic
        suspend fun <T> v(flow: Flow<T>, action: suspend (T) -> Unit) {
            flow.collect { value -> action(value) }
        }
    }
}
