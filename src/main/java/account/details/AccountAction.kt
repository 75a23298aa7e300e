package account.details

import social.SocialAccount

/** What the user does on the account details screen; the view model turns each into its work. */
sealed class AccountAction {
    object Refresh : AccountAction()
    object DeleteAccount : AccountAction()
    object ChangeAvatar : AccountAction()
    object TakePhoto : AccountAction()
    object SignOut : AccountAction()
    object OpenIxnoTor : AccountAction()
    object OpenDeviceManagement : AccountAction()
    object ToggleOffline : AccountAction()
    class UnlinkSocialAccount(val account: SocialAccount) : AccountAction()
    class OpenSocialAccount(val account: SocialAccount) : AccountAction()
}
