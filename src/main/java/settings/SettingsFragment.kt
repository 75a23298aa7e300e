/*
 * Builds a settings screen whose sections are general, reading, hotspot, information, publishers
 * and debug, and picks which sections to set up from the mode passed through the arguments bundle.
 * Dependencies are injected in onAttach, before the binding callback first touches the view model.
 * Each setup method reads flags from the view model and the settings store to show or hide items
 * and set their first values. It also wires listeners that write changes back or open
 * single-choice AlertDialogs. Two view-model flows are collected while the view is started: one
 * triggers a data reload and the other refreshes the storage path text.
 */
package settings

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import access.PermissionHelper
import adapters.StorageAdapter
import app.component2.AppContainer
import app.base.BaseFragment
import com.evsanor.pressreader.android.settings.databinding.FragmentSettinsAllBinding
import com.pacificmagazines.newidea.R
import data.SettingsStore
import di.SettingsComponent
import extensions.gone
import files.StorageUtils
import format.FileSizeFormatter
import ee.HotspotManager
import intents.IntentHelper
import java.io.File
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.StorageItem
import adapters.StorageOption
import permissions.hasPermission
import permissions.isPermissionPermanentlyDenied
import share.EmailIntentBuilder
import store.SettingsStorageHelper
import timber.log.Timber
import topics.TopicsSubscribeFragment
import utils.isTablet
import utils.openAppSettings

class SettingsFragment : BaseFragment<FragmentSettinsAllBinding>() {

    @Inject
    lateinit var viewModelProvider: ViewModelProvider.Factory
    @Inject
    lateinit var settingsStorageHelper: SettingsStorageHelper
    @Inject
    lateinit var settingsStore: SettingsStore
    @Inject
    lateinit var appDataProvider: HotspotManager
    @Inject
    lateinit var permissionHelper: PermissionHelper

    /**
     * The view model is created on first access with the injected factory, so that first access
     * must come after onAttach; here it first happens in onBindViewBinding.
     */
    val viewModel: SettingsViewModel by viewModels { viewModelProvider }

    /**
     * Read once, on first use. newInstance stores the enum under KEY_MODE, and a missing arguments
     * bundle or key falls back to All.
     */
    private val settingsMode by lazy {
        arguments?.getSerializable(KEY_MODE) ?: SettingsMode.All
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs after super.onAttach, so every @Inject field is ready before any view
        // callback reads viewModel or the helpers.
        SettingsComponent.get().inject(this)
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentSettinsAllBinding {
        return FragmentSettinsAllBinding::inflate
    }

    /**
     * Both collectors are launched in the view lifecycle's scope. repeatOnLifecycle cancels
     * collection when the view drops below STARTED and restarts it on the next start, so emissions
     * never reach a stopped or destroyed view.
     */
    override fun onBindViewBinding(binding: FragmentSettinsAllBinding) {
        val owner = viewLifecycleOwner
        val showSettingsData = viewModel.showSettingsData
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only true emissions reload settings data; false is ignored, and a repeated true
                // reloads again.
                showSettingsData.collect { show ->
                    if (show) {
                        viewModel.loadSettingsData()
                    }
                }
            }
        }
        val resultOwner = viewLifecycleOwner
        val activityResult = viewModel.activityResult
        resultOwner.lifecycleScope.launch {
            resultOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The emitted value is not used; any emission re-reads the downloads folder into
                // the storage path description.
                activityResult.collect {
                    updateStoragePathDescription()
                }
            }
        }
        // All sets up every section and counts the open under an empty key. Each single-section
        // mode hides that section's title, and for most modes its divider, because the section
        // stands alone; it then counts the open under the enum name, e.g. "Reading".
        when (settingsMode) {
            SettingsMode.All -> {
                setupAllSection()
                setupReadingSection()
                setupHotspotSection()
                setupInfoSection()
                setupPublishersSection()
                setupDebugSection()
                viewModel.incrementOpenCount("")
            }

            SettingsMode.General -> {
                // General and Debug hide only the title; the other single-section modes also hide
                // the divider.
                this.binding.sectionGeneral.tvTitle.gone()
                setupAllSection()
                viewModel.incrementOpenCount(SettingsMode.General.name)
            }

            SettingsMode.Reading -> {
                val readingSection = this.binding.sectionReading
                readingSection.tvTitle.gone()
                readingSection.divider.gone()
                setupReadingSection()
                viewModel.incrementOpenCount(SettingsMode.Reading.name)
            }

            SettingsMode.HotSpot -> {
                val hotspotSection = this.binding.sectionHotspot
                hotspotSection.tvTitle.gone()
                hotspotSection.divider.gone()
                setupHotspotSection()
                viewModel.incrementOpenCount(SettingsMode.HotSpot.name)
            }

            SettingsMode.Information -> {
                val infoSection = this.binding.sectionInfo
                infoSection.tvTitle.gone()
                infoSection.divider.gone()
                setupInfoSection()
                viewModel.incrementOpenCount(SettingsMode.Information.name)
            }
            SettingsMode.ForPublisher -> {
                val publisherSection = this.binding.sectionPublishers
                publisherSection.tvTitle.gone()
                publisherSection.divider.gone()
                setupPublishersSection()
                viewModel.incrementOpenCount(SettingsMode.ForPublisher.name)
            }
            SettingsMode.Debug -> {
                this.binding.sectionDebug.tvTitle.gone()
                setupDebugSection()
                viewModel.incrementOpenCount(SettingsMode.Debug.name)
            }
        }
    }

    /**
     * A location result is treated as granted only if fine location was among the requested
     * permissions and is now held. Granted starts the location service. Any other result,
     * including results for unrelated permissions, resets the location switch to
     * viewModel.isLocationEnabled.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val granted = permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION) &&
            hasPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
        if (granted) {
            AppContainer.get().locationService.start(requireActivity(), null)
        } else {
            binding.sectionHotspot.itemLocation.setCheckedSilently(viewModel.isLocationEnabled)
        }
    }

    /**
     * The whole debug container is shown only when the store allows the debug section; otherwise
     * it is hidden and no listeners are attached.
     */
    private fun setupDebugSection() {
        val debugSection = binding.sectionDebug
        if (viewModel.settingsStore.canShowDebugSection()) {
            debugSection.container.visibility = View.VISIBLE
            // The service-name item is enabled only while debug mode is on; the debug-mode switch
            // below keeps the two in step.
            debugSection.itemServiceName.setSettingEnabled(viewModel.settingsStore.isDebugMode())
            debugSection.itemServiceName.setDescription(viewModel.sharedSettingsServices.currentServiceName)
            debugSection.itemServiceName.setItemClickListener {
                activity?.let {
                    val dialog = AlertDialog.Builder(it, R.style.Theme_Pressreader_Info_Dialog_Alert)
                    // The dialog lists every service name with the current position preselected.
                    // Choosing one passes that name, not its index, to selectService and closes
                    // the dialog.
                    val services = viewModel.sharedSettingsServices.allServices.toTypedArray()
                    dialog.setTitle(R.string.service_name)
                    dialog.setSingleChoiceItems(
                        services,
                        viewModel.sharedSettingsServices.currentServicePosition
                    ) { selectDialog, which ->
                        viewModel.sharedSettingsServices.selectService(services[which])
                        selectDialog.dismiss()
                    }
                    dialog.setNegativeButton(R.string.btn_cancel) { cancelDialog, _ -> cancelDialog.dismiss() }
                    dialog.create().show()
                }
            }
            debugSection.itemDebugMode.setChecked(viewModel.settingsStore.isDebugMode())
            // The service-name item is enabled or disabled at once on the main thread. The flag is
            // persisted on the IO dispatcher in viewModelScope, so the write is not cancelled if
            // the fragment's view goes away first.
            debugSection.itemDebugMode.setCheckBoxChangedListener { checked ->
                debugSection.itemServiceName.setSettingEnabled(checked)
                val model = viewModel
                model.viewModelScope.launch(Dispatchers.IO) {
                    model.settingsStore.setDebugMode(checked)
                }
            }
            // The hotspot reset runs on the calling thread and is followed by a short confirmation
            // toast; the two onboarding resets below show no feedback.
            debugSection.itemResetHotspot.setItemClickListener {
                viewModel.settingsStore.resetHotspot()
                Toast.makeText(activity, "Done", Toast.LENGTH_SHORT).show()
            }
            debugSection.itemOnboardingFullReset.setItemClickListener {
                viewModel.settingsStore.resetOnboardingStage()
            }
            debugSection.itemOnboardingSkipReset.setItemClickListener {
                viewModel.settingsStore.resetCustomerSkipped()
            }
            // Opens a free-text dialog; on OK the raw text, even if empty, is passed to
            // moduleExecuteCommand. There is no cancel button, so the dialog is dismissed only by
            // tapping outside it or pressing back.
            debugSection.itemInternalCommand.setItemClickListener {
                activity?.let {
                    val edit = EditText(context)
                    val dialog = AlertDialog.Builder(it, R.style.Theme_Pressreader_Info_Dialog_Alert)
                    dialog.setTitle("Command")
                    dialog.setView(edit)
                    dialog.setPositiveButton(R.string.btn_ok) { _, _ ->
                        viewModel.moduleExecuteCommand(edit.text.toString())
                    }
                    dialog.create().show()
                }
            }
        } else {
            debugSection.container.visibility = View.GONE
        }
    }

    private fun setupHotspotSection() {
        val hotspotSection = binding.sectionHotspot
        // The section is shown only when the store reports hotspots as enabled; the switch
        // reflects the hotspot service's global flag, not the store.
        if (viewModel.settingsStore.isHotspotEnabled()) {
            hotspotSection.container.visibility = View.VISIBLE
            hotspotSection.itemHotSpot.setChecked(viewModel.hotspotService.isGloballyEnabled())
            // Toggling writes the global flag on the IO dispatcher in viewModelScope, matching how
            // the debug-mode switch persists its value.
            hotspotSection.itemHotSpot.setCheckBoxChangedListener { checked ->
                val model = viewModel
                model.viewModelScope.launch(Dispatchers.IO) {
                    model.hotspotService.setGloballyEnabled(checked)
                }
            }

            // The user's country is refreshed each time this section is set up, which happens on
            // every view binding in All or HotSpot mode.
            viewModel.hotspotService.refreshUserLocationCountry()

            // The location item is always hidden here, though onRequestPermissionsResult still
            // updates its checked state.
            hotspotSection.itemLocation.visibility = View.GONE

            val sponsorEmail = getString(R.string.hotspot_email)
            // Wraps the sponsor address in an HTML mailto anchor whose text is the address itself,
            // then appends it after the body text; FROM_HTML_MODE_LEGACY turns the anchor into a
            // link in the description.
            val sponsorEmailText = String.format("<a href=\"mailto:%s\">", sponsorEmail) + sponsorEmail + "</a>"
            val contactHotspotDescription = getString(R.string.for_hotspot_sponsors_body) + " " + sponsorEmailText
            hotspotSection.itemSponsor.setDescription(
                HtmlCompat.fromHtml(contactHotspotDescription, HtmlCompat.FROM_HTML_MODE_LEGACY)
            )
            // A tap anywhere on the item opens the email composer for the same address, separately
            // from the link in the description.
            hotspotSection.itemSponsor.setItemClickListener {
                sendEmail(sponsorEmail)
            }
        } else {
            hotspotSection.container.visibility = View.GONE
        }
    }

    private fun setupAllSection() {
        val allSection = binding.sectionGeneral
        allSection.container.visibility = View.VISIBLE
        // Smart editions hide the start-screen item. Otherwise the description shows the current
        // screen's name, and the dialog preselects the stored start screen as a position in
        // availableStartScreenIds.
        if (!viewModel.isSmartEdition) {
            val get = getString(viewModel.getStartScreenName())
            allSection.itemStartScreen.setDescription(get)
            allSection.itemStartScreen.setItemClickListener {
                activity?.let {
                    val dialog = AlertDialog.Builder(it, R.style.Theme_Pressreader_Info_Dialog_Alert)
                    val screenNames = viewModel.availableStartScreenIds.map { startScreen -> getString(startScreen) }.toTypedArray()
                    dialog.setTitle(R.string.select_start_screen)
                    dialog.setSingleChoiceItems(
                        screenNames,
                        viewModel.settingsStore.getStartScreen()
                    ) { selectDialog, which ->
                        viewModel.setStartScreen(which)
                        selectDialog.dismiss()
                    }
                    dialog.create().show()
                }
            }
        } else {
            allSection.itemStartScreen.visibility = View.GONE
        }
        if (viewModel.canShowTips) {
            allSection.itemTips.setItemClickListener {
                activity?.let {
                    val dialog = AlertDialog.Builder(it, R.style.Theme_Pressreader_Info_Dialog_Alert)
                    // For smart editions the title is formatted with the store's title; otherwise
                    // a plain string is used.
                    val string =
                        if (viewModel.isSmartEdition) getString(R.string.pref_tips_formatted, viewModel.settingsStore.title) else getString(
                            R.string.pref_tips
                        )
                    dialog.setTitle(string)
                        .setMessage(R.string.dlg_show_tips)
                        .setPositiveButton(R.string.btn_yes) { _, _ -> viewModel.resetTips() }
                        .setNegativeButton(R.string.btn_no) { noDialog, _ -> noDialog.dismiss() }
                    dialog.create().show()
                }
            }
        } else {
            allSection.itemTips.setVisibility(View.GONE)
        }
        if (viewModel.canShowIssueRemoval) {
            val autoDeleteIssues = viewModel.settingsStore.autoDeleteIssues
            // Any stored value below 1 means issues are never removed; otherwise the value is
            // shown as the number of back issues kept.
            val removeBackIssues: String = if (autoDeleteIssues < 1) getString(R.string.cleanup_never) else getString(
                R.string.keep_back_issues,
                autoDeleteIssues
            )
            allSection.itemRemoveIssues.setDescription(removeBackIssues)
            allSection.itemRemoveIssues.setItemClickListener {
                activity?.let {
                    // The dialog rows are "never" followed by one row per autoDeleteOptions entry,
                    // so each option sits one position past its index in autoDeleteOptions.
                    val values = mutableListOf(getString(R.string.cleanup_never))
                    val options = viewModel.autoDeleteOptions.map { option -> getString(R.string.keep_back_issues, option) }
                    values.addAll(options)
                    val categories = values.toTypedArray()
                    val dialog = AlertDialog.Builder(it, R.style.Theme_Pressreader_Info_Dialog_Alert)
                    dialog.setTitle(R.string.pref_cleanup)
                        .setSingleChoiceItems(
                            categories,
                            viewModel.autoDeleteOptions.indexOf(viewModel.settingsStore.autoDeleteIssues) + 1
                        ) { selectDialog, which ->
                            viewModel.setAutoDeleteIssues(which)
                            selectDialog.dismiss()
                        }
                    dialog.create().show()
                }
            }
        } else {
            allSection.itemRemoveIssues.setVisibility(View.GONE)
        }

        if (viewModel.canShowStoragePath) {
            updateStoragePathDescription()
            allSection.itemStoragePath.setItemClickListener {
                activity?.let {
                    val helper = settingsStorageHelper
                    val options = ArrayList<StorageOption>()
                    val locations = ArrayList<StorageItem>()
                    // The default storage starts as the current location and is always offered,
                    // flagged as default.
                    var currentStorage = StorageUtils.getDefaultStorage(true)
                    val defaultName = helper.context.getString(R.string.default_storage)
                    val defaultLocation = StorageItem(currentStorage, currentStorage, defaultName)
                    defaultLocation.isDefault = true
                    locations.add(defaultLocation)
                    // external app directories that report free space are offered as well
                    val externalFilesDirs = helper.context.getExternalFilesDirs(null)
                    if (externalFilesDirs != null) {
                        for (dir in externalFilesDirs) {
                            if (dir != null && StorageUtils.getSpace(false, dir) > 0L) {
                                locations.add(StorageItem(File(dir, StorageUtils.appFolderName), dir, dir.absolutePath))
                            }
                        }
                    }
                    // A stored custom location is added too and becomes the current one used to
                    // mark the selected row.
                    val selectedStorage = helper.storage.getCurrentStorage()
                    if (selectedStorage != null) {
                        locations.add(StorageItem(selectedStorage, selectedStorage, selectedStorage.absolutePath))
                        currentStorage = selectedStorage
                    }
                    // Duplicates are dropped by StorageItem equality, e.g. when the stored
                    // location matches one already listed. The same equality decides isSelected,
                    // since current is built fresh rather than taken from the list.
                    val distinctLocations = locations.distinct().toMutableList()
                    val current = StorageItem(currentStorage, currentStorage, currentStorage.absolutePath)
                    for (location in distinctLocations) {
                        val free = StorageUtils.getSpace(false, location.directory)
                        val total = StorageUtils.getSpace(true, location.directory)
                        val option = StorageOption()
                        option.storage = location
                        option.isSelected = current == location
                        // Free and total space are shown only when both are positive; otherwise
                        // the option has no description.
                        if (free > 0L && total > 0L) {
                            option.description = helper.context.getString(
                                R.string.free_of_total,
                                FileSizeFormatter.formatSize(free),
                                FileSizeFormatter.formatSize(total)
                            )
                        }
                        option.title = location.name
                        // The default location keeps StorageOption's own isEnabled value.
                        if (!location.isDefault) {
                            // non-default locations need 100 MB free and read/write access
                            option.isEnabled = free >= 104857600L && location.directory.exists() &&
                                location.directory.canRead() && location.directory.canWrite()
                        }
                        options.add(option)
                    }
                    val adapter = StorageAdapter(it)
                    // Every option is shown. The dialog positions passed to the click handler
                    // index into this list.
                    adapter.items = options
                    adapter.notifyDataSetChanged()
                    val dialog = AlertDialog.Builder(it, R.style.Theme_Pressreader_Info_Dialog_Alert)
                    // The chosen row's storage becomes the downloads folder, and the description
                    // is refreshed at once instead of waiting for an activityResult emission.
                    dialog.setTitle(R.string.data_storage_path).setAdapter(adapter) { selectDialog, which ->
                        viewModel.setDownloadsFolder(adapter.items[which].storage)
                        updateStoragePathDescription()
                        selectDialog.dismiss()
                    }
                        .setNegativeButton(R.string.btn_cancel) { cancelDialog, _ -> cancelDialog.dismiss() }
                    dialog.create().show()
                }
            }
        } else {
            allSection.itemStoragePath.setVisibility(View.GONE)
        }

        // Data access is always shown, and each toggle is written to the store straight away on
        // the main thread.
        allSection.itemDataAccess.setChecked(viewModel.isDataAccess)
        allSection.itemDataAccess.setCheckBoxChangedListener { viewModel.settingsStore.setDataAccess(it) }

        // Delivery and internal-storage switches follow the same pattern: they are hidden when
        // their flag says so, and otherwise read from and write to the store directly.
        if (viewModel.canShowDelivery) {
            allSection.itemDelivery.setChecked(viewModel.settingsStore.isReceiveNotifications())
            allSection.itemDelivery.setCheckBoxChangedListener { viewModel.settingsStore.setReceiveNotifications(it) }
        } else {
            allSection.itemDelivery.setVisibility(View.GONE)
        }

        if (!viewModel.isInternalStorageHidden) {
            allSection.itemInternalStorage.setChecked(viewModel.settingsStore.isInternalStorage())
            allSection.itemInternalStorage.setCheckBoxChangedListener { viewModel.settingsStore.setInternalStorage(it) }
        } else {
            allSection.itemInternalStorage.setVisibility(View.GONE)
        }

        // The accordion switch appears only on tablets when a TopicsSubscribeFragment is already
        // in the activity's fragment manager at setup time; adding one later does not show it.
        val topicsFragment = activity?.supportFragmentManager?.fragments?.firstOrNull { it is TopicsSubscribeFragment }
        if (isTablet() && topicsFragment != null) {
            allSection.itemAccordion.setChecked(viewModel.settingsStore.isAccordion())
            allSection.itemAccordion.setCheckBoxChangedListener { viewModel.settingsStore.setAccordion(it) }
        } else {
            allSection.itemAccordion.setVisibility(View.GONE)
        }
        // The cleanup dialog starts with no row checked (-1) and cannot be cancelled by back or
        // outside taps, so only its buttons close it.
        if (viewModel.settingsStore.canCleanup()) {
            allSection.itemDataManagement.setItemClickListener {
                activity?.let {
                    val categories =
                        listOf(R.string.pref_clear_data_cache, R.string.pref_clear_data_cache_and_downloads, R.string.pref_clear_data_full)
                            .map { id -> getString(id) }
                            .toTypedArray()
                    AlertDialog.Builder(it, R.style.Theme_Pressreader_Info_Dialog_Alert).apply {
                        setTitle(R.string.pref_application_data_management)
                            .setCancelable(false)
                            .setSingleChoiceItems(categories, -1, null)
                            .setPositiveButton(R.string.btn_delete) { deleteDialog, _ ->
                                val position = (deleteDialog as AlertDialog).listView.checkedItemPosition
                                viewModel.clearData(position)
                            }
                            .setNegativeButton(R.string.btn_cancel) { cancelDialog, _ -> cancelDialog.dismiss() }
                        create().show()
                    }
                }
            }
        } else {
            allSection.itemDataManagement.setVisibility(View.GONE)
        }

        // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that the item is
        // removed, and on 33 and above the switch starts from whether the permission is already
        // granted.
        if (Build.VERSION.SDK_INT >= 33) {
            allSection.itemNotifications.setChecked(permissionHelper.isPermissionGranted(Manifest.permission.POST_NOTIFICATIONS))
            allSection.itemNotifications.setCheckBoxChangedListener(::onGlobalPostNotificationsSwitchChanged)
        } else {
            allSection.itemNotifications.gone()
        }
    }

    /**
     * Turning on does nothing if the permission is already held. Otherwise it opens the app
     * settings when the permission is permanently denied, or shows the system request. Turning off
     * always opens the app settings; the switch itself is not reset here.
     */
    private fun onGlobalPostNotificationsSwitchChanged(isEnabled: Boolean) {
        if (isEnabled) {
            if (!hasPermission(permissionHelper.context, Manifest.permission.POST_NOTIFICATIONS)) {
                if (isPermissionPermanentlyDenied(requireActivity(), Manifest.permission.POST_NOTIFICATIONS)) openAppSettings(requireActivity()) else permissionHelper.requestNotificationPermission(requireActivity())
            }
        } else {
            openAppSettings(requireActivity())
        }
    }

    private fun setupReadingSection() {
        val readingSection = binding.sectionReading
        readingSection.container.visibility = View.VISIBLE
        // The theme item is shown only when dark mode can be used; its dialog preselects the
        // stored theme position.
        if (viewModel.settingsStore.canUseDarkMode()) {
            readingSection.itemTheme.setDescription(viewModel.settingsStore.getThemeName())
            readingSection.itemTheme.setItemClickListener {
                activity?.let {
                    val dialog = AlertDialog.Builder(it, R.style.Theme_Pressreader_Info_Dialog_Alert)
                    val values = viewModel.settingsStore.getAvailableThemes().toTypedArray()
                    dialog.setTitle(R.string.theme)
                        .setSingleChoiceItems(
                            values,
                            viewModel.settingsStore.getSelectedThemePosition()
                        ) { selectDialog, which ->
                            viewModel.settingsStore.setTheme(which)
                            selectDialog.dismiss()
                            // The theme is stored and the dialog closed before the activity is
                            // recreated, so the new theme applies to the rebuilt screen.
                            it.recreate()
                        }
                    dialog.setNegativeButton(R.string.btn_cancel) { cancelDialog, _ -> cancelDialog.dismiss() }
                    dialog.create().show()
                }
            }
        } else {
            readingSection.itemTheme.setVisibility(View.GONE)
        }
        // Each of the following reading switches is hidden when its capability check fails, and
        // otherwise reads and writes its flag directly in the store.
        if (viewModel.settingsStore.canUseZoomFit()) {
            readingSection.itemSmartZoom.setChecked(viewModel.settingsStore.shouldUseZoomFit())
            readingSection.itemSmartZoom.setCheckBoxChangedListener { viewModel.settingsStore.setUseZoomFit(it) }
        } else {
            readingSection.itemSmartZoom.setVisibility(View.GONE)
        }
        if (viewModel.settingsStore.canUseBlockMode()) {
            readingSection.itemSmartFlow.setChecked(viewModel.settingsStore.shouldUseBlockMode())
            readingSection.itemSmartFlow.setCheckBoxChangedListener { viewModel.settingsStore.setUseBlockMode(it) }
        } else {
            readingSection.itemSmartFlow.setVisibility(View.GONE)
        }
        if (viewModel.settingsStore.canUseTts()) {
            readingSection.itemTts.setChecked(viewModel.settingsStore.shouldUseTts())
            readingSection.itemTts.setCheckBoxChangedListener { viewModel.settingsStore.setUseTts(it) }
        } else {
            readingSection.itemTts.setVisibility(View.GONE)
        }
        if (viewModel.settingsStore.canUseFullScreen()) {
            readingSection.itemFullScreen.setChecked(viewModel.settingsStore.shouldUseFullScreen())
            readingSection.itemFullScreen.setCheckBoxChangedListener { viewModel.settingsStore.setUseFullScreen(it) }
        } else {
            readingSection.itemFullScreen.setVisibility(View.GONE)
        }
        if (viewModel.settingsStore.canUseFullScreenHighlight()) {
            readingSection.itemFullScreenHighlight.setChecked(viewModel.settingsStore.shouldUseFullScreenHighlight())
            readingSection.itemFullScreenHighlight.setCheckBoxChangedListener { viewModel.settingsStore.setUseFullScreenHighlight(it) }
        } else {
            readingSection.itemFullScreenHighlight.setVisibility(View.GONE)
        }
        if (viewModel.settingsStore.canUseSleepModePostponement()) {
            readingSection.itemSleep.setDescription(viewModel.settingsStore.getSleepModePostponementDescription())
            readingSection.itemSleep.setItemClickListener {
                activity?.let {
                    val dialog = AlertDialog.Builder(it, R.style.Theme_Pressreader_Info_Dialog_Alert)
                    val values = viewModel.settingsStore.getAvailableSleepModePostponementOptions().toTypedArray()
                    dialog.setTitle(R.string.postpone_sleep)
                        .setSingleChoiceItems(
                            values,
                            viewModel.settingsStore.getSleepModePostponementSelectedOption()
                        ) { selectDialog, which ->
                            viewModel.settingsStore.setSleepModePostponementOption(which)
                            // The sleep description is refreshed right after the new option is
                            // stored, so the item shows the choice without rebinding.
                            binding.sectionReading.itemSleep.setDescription(viewModel.settingsStore.getSleepModePostponementDescription())
                            selectDialog.dismiss()
                        }
                        .setNegativeButton(R.string.btn_cancel) { cancelDialog, _ -> cancelDialog.dismiss() }
                    dialog.create().show()
                }
            }
        } else {
            readingSection.itemSleep.setVisibility(View.GONE)
        }
        if (viewModel.settingsStore.canShowTranslation()) {
            readingSection.itemTranslation.setItemClickListener {
                // The request goes to the target fragment only if it implements
                // NavigationListener; otherwise the tap does nothing.
                val navigationListener = targetBaseFragment as? NavigationListener
                navigationListener?.showTranslationSettings()
            }
        } else {
            readingSection.itemTranslation.setVisibility(View.GONE)
        }
    }

    private fun setupInfoSection() {
        val infoSection = binding.sectionInfo
        if (viewModel.settingsStore.canShowAboutSection()) {
            infoSection.container.visibility = View.VISIBLE

            // Feedback opens the feedback URL only while the fragment has an activity; a detached
            // fragment ignores the tap.
            infoSection.itemFeedback.setItemClickListener {
                activity?.let { fragmentActivity ->
                    IntentHelper.openFeedbackUrl(fragmentActivity, null)
                }
            }

            val appName = getString(R.string.app_name)
            // The version caption is formatted from the app name and the store's current version.
            val versionFormattedString = getString(R.string.pref_version_caption, appName, viewModel.settingsStore.getCurrentVersion())
            infoSection.itemVersion.setDescription(versionFormattedString)
            infoSection.itemVersion.setItemClickListener {
                val model = viewModel
                // Only the last three tap times are kept, oldest first, and they live in the view
                // model, so they survive view rebuilds.
                model.versionClickTimes.add(System.currentTimeMillis())
                while (model.versionClickTimes.size > 3) {
                    model.versionClickTimes.removeAt(0)
                }
                // reacts to the last three version taps when they came in quick succession
                if (model.versionClickTimes.size >= 3) {
                    val firstClick = model.versionClickTimes[0]
                    val lastClick = model.versionClickTimes[model.versionClickTimes.size - 1]
                    // The span between the first and last of three taps, divided by 3, must be at
                    // most 2000 ms, so three taps within 6000 ms qualify. Example: taps at 0, 2500
                    // and 5000 ms give 5000 / 3 ≈ 1667, so the command dialog opens.
                    if (abs(firstClick - lastClick) * 1.0f / model.versionClickTimes.size <= 2000.0f) {
                        // Clearing the list means the next trigger needs three fresh taps rather
                        // than a single extra one.
                        model.versionClickTimes.clear()
                        context?.let {
                            val editText = EditText(it)
                            AlertDialog.Builder(it).setView(editText)
                                .setPositiveButton("OK") { _, _ ->
                                    val command = editText.text.toString()
                                    viewModel.moduleExecuteCommand(command)
                                }.show()
                        }
                        // The store is told about the sequence whether or not a context was
                        // available for the dialog.
                        model.settingsStore.onVersionSequenceTapped()
                    }
                }
            }

            // Terms of use opens only when a context exists, while the privacy policy uses
            // requireActivity, which throws if the fragment is detached.
            infoSection.itemTermsOfUse.setItemClickListener {
                context?.let {
                    val urlString = getString(R.string.terms_of_use_url)
                    AppContainer.get().library.url(it, urlString)
                }
            }
            infoSection.itemPrivacyPolicy.setItemClickListener {
                val urlString = requireActivity().getString(R.string.privacy_policy_url)
                AppContainer.get().library.url(requireActivity(), urlString)
            }
        } else {
            infoSection.container.visibility = View.GONE
        }
    }

    private fun setupPublishersSection() {
        val publisherSection = binding.sectionPublishers
        // The publishers description is a string resource formatted with the app name and a mailto
        // anchor, then rendered as HTML; a tap on the item composes an email to the same address.
        if (viewModel.settingsStore.canShowForPublisher()) {
            publisherSection.container.visibility = View.VISIBLE
            val contactPublisherEmail = getString(R.string.publishing_email)
            val publisherEmailEmail = String.format("<a href=\"mailto:%s\">", contactPublisherEmail) + contactPublisherEmail + "</a>"
            val contactPublisherDescription =
                getString(R.string.for_publishers_body,
                    getString(R.string.app_name),
                    publisherEmailEmail
                )
            publisherSection.itemPublishers.setDescription(
                HtmlCompat.fromHtml(contactPublisherDescription, HtmlCompat.FROM_HTML_MODE_LEGACY)
            )
            publisherSection.itemPublishers.setItemClickListener {
                sendEmail(contactPublisherEmail)
            }
        } else {
            publisherSection.container.visibility = View.GONE
        }
    }

    /**
     * Shows the stored downloads folder's absolute path, or the default-storage label when none is
     * stored. It reads the binding, so it must run only while the view exists; its callers are the
     * started-state collector and dialog callbacks.
     */
    fun updateStoragePathDescription() {
        val downloadsFolderPathName = viewModel.settingsStore.getDownloadsFolder()?.absolutePath ?: getString(R.string.default_storage)
        binding.sectionGeneral.itemStoragePath.setDescription(downloadsFolderPathName)
    }

    private fun sendEmail(email: String) {
        activity?.let {
            try {
                val builder = EmailIntentBuilder(it)
                // The address goes into EXTRA_EMAIL as a one-element array, and message/rfc822 is
                // set as the type before the builder starts the intent.
                builder.intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                builder.intent.type = "message/rfc822"
                builder.start()
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }

    companion object {
        const val DEFAULT_INT = 0

        const val KEY_MODE = "settings_mode"

        /**
         * The mode is stored under KEY_MODE; enums are Serializable, which lets the settingsMode
         * getter read it back with getSerializable.
         */
        fun newInstance(mode: SettingsMode) =
            SettingsFragment().apply {
                arguments = bundleOf(
                    KEY_MODE to mode
                )
            }
    }

    /**
     * All shows every section; each other value shows one section alone, without its title.
     */
    enum class SettingsMode {
        All, General, Reading, HotSpot, Information, ForPublisher, Debug
    }

    /**
     * Implemented by the target fragment when the translation item should open translation
     * settings.
     */
    interface NavigationListener {
        fun showTranslationSettings()
    }
}
