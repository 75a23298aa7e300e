package app.presenters

import mvi.UiState

sealed interface RegistrationState : UiState {
    object Idle : RegistrationState

    /** The registration went through; the form starts over (result: what the server sent, if kept). */
    class Reset(val result: Any?) : RegistrationState {
        /** The default-argument form the Java callers use: bit 0 of mask leaves result out. */
        constructor(result: Any?, mask: Int, marker: Any?) : this(if (mask and 1 != 0) null else result)

        override fun toString(): String = "RegistrationState.Reset(result=$result)"
    }
    data class Failed(val error: Throwable? = null) : RegistrationState {
        /**
         * Prints as "RegistrationState(error=...)" instead of the data class default
         * "Failed(...)".
         */
        override fun toString(): String = "RegistrationState(error=$error)"
    }
}
