/*
 * Builds the account details screen. bindContent reads the arguments set by newInstance, derives
 * visibility flags from the current service and app configuration, writes them into the view
 * model's state, wires the clicks and starts two collectors. Clicks become actions or events for
 * HomeViewModel. The view state flow redraws rows, names, toggles and lists. The events flow turns
 * effects into dialogs, navigation, the camera or calls on the parent's parent; when that is an
 * AccountFragment, it does sign-out, deletion and avatar work. Camera results return through
 * onActivityResult, which tries activityResultHandler before its own request-code switch.
 */
package account.details

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import app.account.AccountSettingsDialog
import app.account2.AccountFragment
import app.account3.EmailConsentFragment
import avatar.AvatarProvider
import base.ViewBindingScreen as BaseFragment
import com.evsanor.pressreader.android.accounts.databinding.AccountDetailsBinding
import com.evsanor.pressreader.android.accounts.databinding.ViewRowBinding
import com.evsanor.pressreader.android.accounts.payment.view.SettingsPropertyView
import com.evsanor.pressreader.android.core.Service
import com.pacificmagazines.newidea.R
import di.ApplicationComponent
import di.ComponentHolder
import helpers.AccountHelper
import images.ImageLoader
import kotlinx.coroutines.launch
import navigation.Navbar
import payment.ChildFragment
import signin.ActivityResultHandler
import social.SocialAccount
import app.auth2.NetworkUtils
import java.util.Objects

class AccountDetailsFragment : BaseFragment(), AvatarProvider, EmailConsentFragment.Listener {
    /**
     * Assigned in onAttach, and the viewModels delegate's factory lambda returns it, so viewModel
     * must not be read before onAttach has run.
     */
    lateinit var viewModelProvider: ViewModelProvider.Factory
    /**
     * Built in onAttach around the application context taken from the core component.
     */
    lateinit var accountHelper: AccountHelper
    lateinit var imageLoader: ImageLoader
    /**
     * Assigned in bindContent; while it is null, every OK result falls through to the request-code
     * switch in onActivityResult.
     */
    var activityResultHandler: ActivityResultHandler? = null

    /**
     * Lazy: the first read creates or reuses the HomeViewModel through viewModelProvider, which is
     * the lateinit field filled in onAttach.
     */
    val viewModel: HomeViewModel by viewModels {
        viewModelProvider
    }

    /** Hears the first row of the details list once the list has laid it out. */
    interface Listener {
        fun onFirstViewHolder(holder: homefeed.FeedViewHolder)
    }

    @JvmField
    var listener: Listener? = null

    interface ActionListener {
        fun onAccountUpdated()
        fun isAccountEditable(): Boolean
    }

    /** Makes the details screen (the account hub opens it through AccountDetailsFragment.factory). */
    class Factory {
        /**
         * Forwards to newInstance, so the three values end up in the arguments bundle that
         * bindContent reads.
         */
        fun create(serviceId: Long?, showAvatar: Boolean, hideToolbar: Boolean): AccountDetailsFragment =
            newInstance(serviceId, showAvatar, hideToolbar)
    }

    companion object AccountDetailsFactory {

        @JvmField
        val factory = Factory()

        /** The request code of the camera's photo (take photo). */
        const val REQUEST_TAKE_PHOTO = 3002

        fun newInstance(
            serviceId: Long?,
            showAvatar: Boolean,
            hideToolbar: Boolean,
        ): AccountDetailsFragment =
            AccountDetailsFragment().apply {
                // These keys must match the reads in bindContent; a null serviceId is stored as a
                // null value, for which Bundle.getLong returns 0.
                arguments = bundleOf(
                    "service_id" to serviceId,
                    "need_show_avatar" to showAvatar,
                    "hide_toolbar" to hideToolbar
                )
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The cast throws ClassCastException if the holder's component is not an
        // ApplicationComponent; the factory is assigned first so viewModel can be read afterwards.
        val component = ComponentHolder.getApplicationComponent() as ApplicationComponent
        viewModelProvider = component.viewModelFactoryProvider.get()
        val appContext = component.coreComponent.appContext()
        // Throws NullPointerException with this message if the component returned a null context,
        // before any AccountHelper is built.
        Objects.requireNonNull(appContext, "Cannot return null from a non-@Nullable component method")
        accountHelper = AccountHelper(appContext)
        imageLoader = component.imageLoaderProvider.get()
    }

    /**
     * The base screen inflates through this reference, so binding is an AccountDetailsBinding,
     * which every cast in this class relies on.
     */
    override val bindingInflater: (
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean,
    ) -> AccountDetailsBinding
        get() = AccountDetailsBinding::inflate

    /**
     * The state is written before loadAccount and before the collectors start, so the first
     * collected value already carries these flags.
     */
    override fun bindContent(binding: ViewBinding) {
        binding as AccountDetailsBinding
        // serviceId is null only when the fragment has no arguments at all.
        val serviceId = arguments?.getLong("service_id")
        // getBoolean gives false for a missing key; the Elvis covers a missing bundle.
        val showAvatar = arguments?.getBoolean("need_show_avatar") ?: false
        val hideToolbar = arguments?.getBoolean("hide_toolbar") ?: false

        // Stored on the view model so the flags below and later actions read the same service.
        viewModel.service = viewModel.serviceManager.findById(serviceId)
        // Copying the current state keeps the fields not passed below, such as the loaded user
        // info and lists.
        val currentState = viewModel.viewState.value
        val service = viewModel.service
        val isSignedIn = service != null && !service.isAnonymous()
        val accountConfig = viewModel.appConfiguration.accountConfig
        // Requires the feature to be on, none of kiosk, library or hotspot mode, a signed-in
        // service that supports it, and a network at bind time. For example, a supported signed-in
        // service while offline gives false, and the flag is not recomputed until bindContent runs
        // again.
        val showDeviceManagement = accountConfig.deviceManagementEnabled &&
            !accountConfig.kioskMode &&
            !accountConfig.libraryMode &&
            !accountConfig.hotspotMode &&
            service != null &&
            service.isDeviceManagementSupported &&
            !service.isAnonymous() &&
            NetworkUtils.isNetworkAvailable()
        // True for a supporting service that has either its own subscribed flag or a subscription
        // the subscription manager reports.
        val showIxnoTor = service != null && service.isIxnoTorSupported &&
            (service.isSubscribed || viewModel.subscriptionManager.hasSubscription(service))
        val isSubscribed = service != null && service.isSubscribed
        val isProfileEditable = viewModel.isProfileEditable()
        val appConfiguration = viewModel.appConfiguration
        val emailConsent = appConfiguration.emailConsent
        // copy is called positionally, so this argument order must follow the constructor order of
        // the state class; the last value is true when offline mode is not disabled.
        viewModel.mutableViewState.value = currentState.copy(
            showAvatar,
            service,
            hideToolbar,
            isSignedIn,
            showDeviceManagement,
            emailConsent.newsDigestEnabled,
            emailConsent.promotionsEnabled,
            showIxnoTor,
            isSubscribed,
            isProfileEditable,
            !appConfiguration.offlineConfig.disabled,
        )
        viewModel.loadAccount()

        // setupListeners is an extension on ViewBinding, hence the explicit receiver.
        this.binding.setupListeners()
        // the camera's photo (its thumbnail, the result's "data") becomes the avatar, uploaded as a picked picture is
        activityResultHandler = ActivityResultHandler { requestCode, data ->
            val photo = data?.extras?.get("data") as? android.graphics.Bitmap
            val hub = parentFragment?.parentFragment as? AccountFragment
            if (requestCode != REQUEST_TAKE_PHOTO || photo == null || hub == null) return@ActivityResultHandler false
            hub.uploadAvatar(photo)
            true
        }
        // Both collectors are tied to viewLifecycleOwner, so they pause below STARTED and restart
        // when the view is started again.
        observeState()
        collectFlowEvents()
        navController.select(this, Navbar.Tab.ACCOUNTS)
        // A result posted under "account_update_key" triggers a Refresh; with no dialogRouter, no
        // listener is registered.
        dialogRouter?.setFragmentResultListener("account_update_key") { _, _ ->
            onAction(AccountAction.Refresh)
        }
    }

    private fun ViewBinding.setupListeners() {
        // Most clicks become AccountAction values for onAction, while password, notification
        // toggles and consent go through handleEvent or open a dialog directly.
        with(this as AccountDetailsBinding) {
            val name = deleteAccountActionView.name
            // The delete row's label is forced to 13sp and a light grey, whatever the row view's
            // own style sets.
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f)
            name.setTextColor(ContextCompat.getColor(name.context, R.color.grey_light_8))
            toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
            deleteAccountBlock.setOnClickListener { onAction(AccountAction.DeleteAccount) }
            avatar.setOnClickListener { onAction(AccountAction.ChangeAvatar) }
            btnTakePhoto.setOnClickListener { onAction(AccountAction.TakePhoto) }
            signOutBlock.setOnClickListener { onAction(AccountAction.SignOut) }
            ixnotorActionView.setOnClickListener { onAction(AccountAction.OpenIxnoTor) }
            deviceManagementActionView.setOnClickListener { onAction(AccountAction.OpenDeviceManagement) }
            offlineBlock.setOnClickListener { onAction(AccountAction.ToggleOffline) }
            changePassword.setOnClickListener { viewModel.handleEvent(AccountDetailsEvent.ChangePasswordClicked.INSTANCE) }
            pushNotifications.setOnClickListener {
                // isChecked already holds the state after this click toggled it.
                viewModel.handleEvent(AccountDetailsEvent.PushNotificationsToggled(pushNotifications.isChecked))
                // push turned on: the app's request for the notification permission, when the device should be asked
                val prefs = app.component2.AppContainer.getInstance().userSettings().preferences
                // The permission fragment appears only when the switch is now on and the use case
                // returns true; switching off only sends the event.
                if (pushNotifications.isChecked && notifications.ShowRequestNotificationPermissionUseCase(requireContext(), prefs).invoke()) {
                    app.account3.PushNotificationsFragment().show(childFragmentManager, "push_notifications")
                }
            }
            emailNotifications.setOnClickListener { viewModel.handleEvent(AccountDetailsEvent.EmailNotificationsToggled(emailNotifications.isChecked)) }
            // Its Continue comes back through onClick, which triggers a Refresh.
            emailConsent.setOnClickListener { EmailConsentFragment().show(childFragmentManager, "email_consent") }
        }
    }

    private fun observeState() {
        val viewState = viewModel.viewState
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emission first calls addServiceRow, which adds the row only once, so the
                // service name shown stays the one from the first call that added it.
                viewState.collect { state ->
                    addServiceRow(state.service)
                    with(binding as AccountDetailsBinding) {
                        // the avatar and its photo button where the hub asks for them; device management where offered
                        avatar.isVisible = state.showAvatar
                        btnTakePhoto.isVisible = state.showAvatar
                        deviceManagementActionView.isVisible = state.showDeviceManagement
                        // the loaded profile's name and e-mail
                        userName.text = listOfNotNull(state.userInfo?.firstName, state.userInfo?.lastName).filter { it.isNotEmpty() }.joinToString(" ")
                        userEmail.text = state.userInfo?.email.orEmpty()
                        // the linked external accounts; a tap offers to unlink one, or to open its page where it has one
                        socialAccountsContainer.removeAllViews()
                        // The container is cleared on every emission so rows are not duplicated;
                        // the cast throws if an element is not a SocialAccount.
                        state.socialAccounts?.forEach { account ->
                            account as SocialAccount
                            addSettingRow(socialAccountsContainer, account.name, "").setOnClickListener { showUnlinkMenu(account, account.name, account.url) }
                        }
                        changePassword.isVisible = state.isProfileEditable
                        // the account's notification settings, once its profile is loaded
                        pushNotifications.isVisible = state.userInfo != null
                        emailNotifications.isVisible = state.userInfo != null
                        // Comparing to true maps missing user info or a null flag to an unchecked
                        // switch.
                        pushNotifications.isChecked = state.userInfo?.pushNotificationsEnabled == true
                        emailNotifications.isChecked = state.userInfo?.emailNotificationsEnabled == true
                        // the e-mail consents the app is configured to ask for, for a signed-in account
                        emailConsent.isVisible = state.isSignedIn && (state.newsDigestEnabled || state.promotionsEnabled)
                        // the account's active bundles (loaded with the subscription status); a tap cancels one
                        bundlesContainer.removeAllViews()
                        // Each bundle row shows its name and its finish date in the default
                        // locale's date format, with no description line when there is no date;
                        // the id is narrowed to Int for the cancel event.
                        state.subscriptions?.forEach { bundle ->
                            bundle as model.UserBundle
                            addSettingRow(bundlesContainer, bundle.name.orEmpty(), bundle.finishDate?.let { java.text.DateFormat.getDateInstance().format(it) }.orEmpty())
                                .setOnClickListener { viewModel.handleEvent(AccountDetailsEvent.CancelBundleClicked(bundle.id.toInt())) }
                        }
                    }
                }
            }
        }
    }

    /**
     * The hub is looked up for each effect, so when the parent's parent is not an AccountFragment,
     * the hub effects do nothing, and effects not listed fall to else.
     */
    private fun collectFlowEvents() {
        val events = viewModel.events
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect { effect ->
                    // sign-out, delete and the avatar are the account hub's own (the hub holds this screen)
                    val hub = parentFragment?.parentFragment as? AccountFragment
                    when (effect) {
                        is AccountDetailsEffect.SignOut -> hub?.confirm(R.string.account_hub_sign_out_confirm, false)
                        is AccountDetailsEffect.OpenDeleteAccount -> hub?.confirm(R.string.account_hub_delete_confirm, true)
                        is AccountDetailsEffect.OpenAvatarPicker -> hub?.avatarUploadPresenter?.selectAvatar()
                        is AccountDetailsEffect.TakePhoto -> startActivityForResult(Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE_PHOTO)
                        // an account that has no e-mail yet is asked for one with its new password
                        is AccountDetailsEffect.OpenChangePassword -> dialogRouter?.push(AccountSettingsDialog(bundleOf("emailRequired" to
                            (viewModel.viewState.value.userInfo?.let { it.email.isNullOrEmpty() } == true))), null, null)
                        is AccountDetailsEffect.OpenProfile -> pageController.openUrl(activity, viewModel.viewState.value.manageLink)
                        is AccountDetailsEffect.OpenIxnoTor -> routerFragment?.push(app.ui.SplashFragment(), null, null)
                        // the service row: the service to use is picked among the signed-in ones (as the sign-in's chooser);
                        // the hub then shows the picked one and its details entry opens them (MenuClickListener kind 0)
                        is AccountDetailsEffect.OpenService -> {
                            // The dialog lists and indexes this same list, so the chosen position
                            // maps to the service shown at it.
                            val services = viewModel.serviceManager.getServices()
                            androidx.appcompat.app.AlertDialog.Builder(requireContext()).setTitle(R.string.authorization_select_service)
                                .setItems(services.map { it.displayName }.toTypedArray()) { _, which ->
                                    viewModel.serviceManager.setCurrentService(services[which])
                                    // The hub is redrawn and its menu entry run only while the hub
                                    // still has a view.
                                    hub?.view?.let { view -> hub.updateView(view); app.account2.MenuClickListener(hub, 0).onClick(view) }
                                }
                                .show()
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Non-OK results are dropped first; the handler then gets the photo result; codes 2000 and
     * 20002 refresh; any other code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return
        if (activityResultHandler?.handleResult(requestCode, data) == true) return

        when (requestCode) {
            2000,
            20002,
            -> {
                onAction(AccountAction.Refresh)
            }
        }
    }

    /**
     * Input on the details form. Save sends the notification choices the form shows (the news
     * digest by e-mail, the promotions as push notifications).
     */
    fun onInputChange(action: AccountDetailsAction) {
        // Does nothing unless the view model's state is currently an AccountDetailsUiState; only
        // Save triggers a load, with promotions passed before news digest.
        val state = viewModel.state.value as? AccountDetailsUiState ?: return
        if (action === AccountDetailsAction.Save) {
            viewModel.loadIssues(state.promotionsEnabled, state.newsDigestEnabled)
        }
    }

    fun onAction(action: AccountAction) {
        // Every AccountAction goes straight to the view model; the screen changes only through
        // state and effects.
        viewModel.handleAction(action)
    }

    /** Continue of the e-mail consent dialog: its switches changed the notification settings, which are read again. */
    override fun onClick() {
        onAction(AccountAction.Refresh)
    }

    /** An input of the details form (the notification toggles, Save, the loading state). */
    fun sendAction(action: AccountDetailsAction) {
        // The view model sees the action first; onInputChange then acts only on Save.
        viewModel.handleAction(action)
        onInputChange(action)
    }

    fun showUnlinkMenu(account: SocialAccount, title: String, url: String?) {
        // The popup is anchored to the whole container, not to the row that was tapped.
        val menu = PopupMenu(activity, (binding as AccountDetailsBinding).socialAccountsContainer)

        if (url != null) {
            // The open item (id 2) exists only when there is a url and, added first, is listed
            // above unlink; its title is the account name.
            menu.menu.add(0, 2, 0, title)
        }

        menu.menu.add(0, 1, 0, R.string.unlink)

        // Returns true for any item, so every click counts as handled, including unknown ids.
        menu.setOnMenuItemClickListener {
            when (it.itemId) {
                1 -> onAction(AccountAction.UnlinkSocialAccount(account))
                2 -> onAction(AccountAction.OpenSocialAccount(account))
            }
            true
        }

        menu.show()
    }

    fun findChildFragment(): ChildFragment? {
        // Null without a main router; otherwise the first ChildFragment in the stack's iteration
        // order, or null if none.
        val mainRouter = mainRouter ?: return null
        mainRouter.fragmentStack().forEach { fragment ->
            if (fragment is ChildFragment) {
                return fragment
            }
        }

        return null
    }

    fun addSettingRow(
        parent: ViewGroup,
        name: String,
        value: String,
    ): View {
        // Inflated without a parent and then added; an empty value hides the description, as for
        // the social rows, which pass "".
        val row = ViewRowBinding.inflate(LayoutInflater.from(context)).apply {
            title.text = name
            descriptionText.text = value
            descriptionText.isVisible = value.isNotEmpty()
        }
        parent.addView(row.root)
        return row.root
    }

    fun addServiceRow(
        service: Service?,
    ) {
        // Adds only while infoContainer holds at most one child; later calls return without
        // updating the existing row.
        if ((binding as AccountDetailsBinding).infoContainer.childCount > 1) {
            return
        }
        val row = SettingsPropertyView(requireContext()).apply {
            name.text = getString(R.string.account_service_name)
            // A null service leaves the value text null.
            value.text = service?.displayName
        }
        row.setOnClickListener { viewModel.handleEvent(AccountDetailsEvent.ServiceClicked()) }
        (binding as AccountDetailsBinding).infoContainer.addView(row)
    }

    /**
     * Reads the binding, so it is valid only while the view exists.
     */
    override fun getAvatarView(): ImageView {
        return (binding as AccountDetailsBinding).avatar
    }
}
