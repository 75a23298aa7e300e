package account.details

import app.ixnotor.SubscriptionRepository
import com.evsanor.pressreader.android.core.Service
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance

/*
 * The account details screen reads its HomeViewModel through these typed views: the model keeps
 * one state flow (BaseViewModel.state), which holds an AccountDetailsUiState from the start.
 */

@Suppress("UNCHECKED_CAST")
val HomeViewModel.viewState: StateFlow<AccountDetailsUiState>
    get() = state as StateFlow<AccountDetailsUiState>

@Suppress("UNCHECKED_CAST")
val HomeViewModel.mutableViewState: MutableStateFlow<AccountDetailsUiState>
    get() = mutableState as MutableStateFlow<AccountDetailsUiState>

/** The one-off effects the model sends to the screen. */
val HomeViewModel.events: Flow<AccountDetailsEffect>
    get() = effectFlow.filterIsInstance<AccountDetailsEffect>()

/** Whether a service holds an IxnoTor subscription on this device (the local subscriptions table). */
object AccountSubscriptionManager {
    fun hasSubscription(service: Service): Boolean =
        SubscriptionRepository.loadSubscriptions()?.any { it.serviceName == service.name } ?: false
}

val HomeViewModel.subscriptionManager: AccountSubscriptionManager
    get() = AccountSubscriptionManager

/**
 * The profile can be edited in the app only for a signed-in (authorized, not anonymous) account
 * that is not a single sign-on account, whose profile lives with its identity provider.
 */
fun HomeViewModel.isProfileEditable(): Boolean {
    val current = service ?: return false
    return current.authorized && !current.isAnonymous() && !current.singleSignOn
}

/** Loads everything the screen shows: subscription status, linked accounts, profile and image. */
fun HomeViewModel.loadAccount() = loadAccountDetails()

/**
 * The state with the fields the screen computes at bind replaced, in the order the screen passes
 * them; the last one is whether offline reading is on. The rest is kept.
 */
fun AccountDetailsUiState.copy(
    showAvatar: Boolean,
    service: Service?,
    hideToolbar: Boolean,
    isSignedIn: Boolean,
    showDeviceManagement: Boolean,
    newsDigestEnabled: Boolean,
    promotionsEnabled: Boolean,
    showIxnoTor: Boolean,
    isSubscribed: Boolean,
    isProfileEditable: Boolean,
    offline: Boolean,
): AccountDetailsUiState = AccountDetailsUiState(
    showAvatar, service, hideToolbar, isSignedIn, showDeviceManagement, newsDigestEnabled, promotionsEnabled,
    showIxnoTor, offline, isSubscribed, isProfileEditable, userInfo, loading, subscriptionStatus, imageUrl,
    socialAccounts, manageLink, subscriptions, profiles, 0, null,
)
