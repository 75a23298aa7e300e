/*
 * UI events about social providers: idle, a changed provider, or a string-keyed map of providers.
 */
package app.account3

import mvi.UiEvent
import social.SocialProvider

interface ProviderEvent : UiEvent {
    object Idle : ProviderEvent
    data class OnServiceChanged(val provider: SocialProvider? = null) : ProviderEvent
    data class SocialOptionProvided(val map: Map<String, SocialProvider?>) : ProviderEvent
}
