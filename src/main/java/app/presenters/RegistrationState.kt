package app.presenters

import mvi.UiState

sealed interface RegistrationState : UiState {
    object Idle : RegistrationState
    data class Failed(val error: Throwable? = null) : RegistrationState {
        /**
         * Prints as "RegistrationState(error=...)" instead of the data class default
         * "Failed(...)".
         */
        override fun toString(): String = "RegistrationState(error=$error)"
    }
}
