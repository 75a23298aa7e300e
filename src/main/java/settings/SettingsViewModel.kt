package settings

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiRequest
import app.component2.AppContainer
import app.ixnotor.MaintenanceTask
import app.settings.AppConfig
import app.settings.UserSettings
import consent.ConsentManager
import com.pacificmagazines.newidea.R
import data.SettingsStore
import ee.HotspotManager
import files.StorageUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import model.StorageItem
import permissions.hasPermission
import timber.log.Timber

/**
 * The settings screen's state: which rows the build offers, the user's choices (through
 * [settingsStore]) and the actions of the rows. Made without arguments (SettingsViewModelFactory);
 * it reads the app's settings from the AppContainer.
 */
class SettingsViewModel @JvmOverloads constructor(
    private val context: Context = AppContainer.getInstance().context,
    @JvmField val userSettings: UserSettings = AppContainer.getInstance().userSettings(),
    private val appConfig: AppConfig = AppContainer.getInstance().appConfig(),
    hotspotManager: HotspotManager? = AppContainer.getInstance().getHotspotManager()
) : ViewModel() {

    @JvmField
    val settingsStore = SettingsStore(context, userSettings, appConfig)
    val sharedSettingsServices = SharedSettingsServices(settingsStore)
    val hotspotService = HotspotService(hotspotManager, userSettings)

    /** Passes the data-collection consent switch on to analytics. */
    @JvmField
    val consentManager = ConsentManager(context)

    /**
     * What the current downloads folder holds (read afresh on each use). When it is empty a new
     * folder is taken at once; otherwise the user is asked whether to move the files.
     */
    @JvmField
    val storage: List<File> = object : AbstractList<File>() {
        override val size: Int
            get() = currentFiles().size

        override fun get(index: Int): File = currentFiles()[index]
    }

    private fun currentFolder(): File =
        settingsStore.getDownloadsFolder() ?: StorageUtils.getDefaultStorage(settingsStore.isInternalStorage())

    private fun currentFiles(): List<File> = currentFolder().listFiles()?.toList() ?: emptyList()

    private val _showSettingsData = MutableStateFlow(false)
    /** Becomes true once the stored values can be shown; each true value reloads the rows' data. */
    val showSettingsData: StateFlow<Boolean> = _showSettingsData

    private val _activityResult = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /** Emits when the storage location changed, so the path row shows the new folder. */
    val activityResult: SharedFlow<Unit> = _activityResult

    /** Times (ms) of the last taps on the version row, for the hidden command entry. */
    val versionClickTimes: MutableList<Long> = ArrayList()

    val isSmartEdition: Boolean get() = appConfig.appMode.isSmartEdition
    val canShowTips: Boolean get() = appConfig.settingsOptions.isTipsEnabled
    val canShowIssueRemoval: Boolean get() = appConfig.featureFlags.showIssuesAutoCleanupOption
    val canShowStoragePath: Boolean get() = appConfig.settingsOptions.isDataStoragePathEnabled && !StorageUtils.internalOnly
    val canShowDelivery: Boolean get() = appConfig.settingsOptions.isBackgroundUpdatesEnabled
    /** The internal-storage switch is of no use while no external storage is mounted. */
    val isInternalStorageHidden: Boolean
        get() = StorageUtils.internalOnly || Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED

    /** Days after which back issues can be removed (the "never" choice comes first in the dialog). */
    val autoDeleteOptions: List<Int> = listOf(1, 2, 3, 7, 14, 30)

    /** The string ids of the screens the app can start with, in the order stored by position. */
    val availableStartScreenIds: List<Int> = listOf(R.string.start_screen_home, R.string.start_screen_catalog, R.string.start_screen_library)

    var isDataAccess: Boolean = false
        private set
    var isLocationEnabled: Boolean = false
        private set

    init {
        loadSettingsData()
        _showSettingsData.value = true
    }

    /** Reads again what the rows show from the store and the system. */
    fun loadSettingsData() {
        isDataAccess = settingsStore.isDataAccess()
        isLocationEnabled = !hotspotService.isLocationOptedOut() &&
            hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /** Counts how often the screen (or one of its sections, by key) was opened. */
    fun incrementOpenCount(key: String) {
        val prefs = userSettings.usagePreferences
        val name = "settings_open_count$key"
        prefs.edit().putInt(name, prefs.getInt(name, 0) + 1).apply()
    }

    fun getStartScreenName(): Int {
        val position = settingsStore.getStartScreen()
        return availableStartScreenIds[position.coerceIn(0, availableStartScreenIds.size - 1)]
    }

    fun setStartScreen(position: Int) {
        settingsStore.setStartScreen(position.coerceIn(0, availableStartScreenIds.size - 1))
    }

    /** Shows every tip again: the record of tips seen is dropped. */
    fun resetTips() {
        userSettings.getPrefs(TIPS_PREFS).edit().clear().apply()
    }

    /** Position 0 of the dialog is "never"; the others are [autoDeleteOptions] in order. */
    fun setAutoDeleteIssues(position: Int) {
        val days = if (position <= 0) 0 else autoDeleteOptions[(position - 1).coerceAtMost(autoDeleteOptions.size - 1)]
        settingsStore.autoDeleteIssues = days
    }

    /** The default location is stored as "no folder", any other by its folder. */
    fun setDownloadsFolder(item: StorageItem) {
        settingsStore.setDownloadsFolder(if (item.isDefault) null else item.file)
        _activityResult.tryEmit(Unit)
    }

    /** Takes [folder] as the downloads folder (null: the default location) without moving any files. */
    fun setStoragePath(folder: File?) {
        settingsStore.setDownloadsFolder(folder)
        _activityResult.tryEmit(Unit)
    }

    /**
     * Moves what the current downloads folder holds into [folder] (null: the default location)
     * and then takes it as the downloads folder. A file that can't be moved stays where it was
     * and is logged.
     */
    fun moveStorage(folder: File?) {
        viewModelScope.launch(Dispatchers.IO) {
            val from = currentFolder()
            val to = folder ?: StorageUtils.getDefaultStorage(settingsStore.isInternalStorage())
            if (from.absoluteFile != to.absoluteFile) {
                to.mkdirs()
                from.listFiles()?.forEach { file ->
                    try {
                        val target = File(to, file.name)
                        if (!file.renameTo(target)) {
                            file.copyRecursively(target, overwrite = true)
                            file.deleteRecursively()
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
            }
            setStoragePath(folder)
        }
    }

    /**
     * Position 0 clears the caches, 1 also the downloaded issues, 2 all data of the app (which
     * ends the app, as the system does for a data reset).
     */
    fun clearData(position: Int) {
        if (position < 0) return
        Handler(Looper.getMainLooper()).post(MaintenanceTask.CLEAR_CACHE)
        viewModelScope.launch(Dispatchers.IO) {
            context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
            if (position >= 1) {
                val downloads = settingsStore.getDownloadsFolder() ?: StorageUtils.getDefaultStorage(settingsStore.isInternalStorage())
                downloads.listFiles()?.forEach { it.deleteRecursively() }
            }
            if (position >= 2) {
                (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).clearApplicationUserData()
            }
        }
    }

    /**
     * The hidden command entry of the version row and the debug section: "debug on|off",
     * "server <mode>", "reset hotspot", "reset onboarding". Anything else is logged and ignored.
     */
    fun moduleExecuteCommand(command: String) {
        val parts = command.trim().split(Regex("\\s+"))
        when (parts.firstOrNull()?.lowercase()) {
            "debug" -> settingsStore.setDebugMode(parts.getOrNull(1)?.lowercase() != "off")
            "server" -> parts.getOrNull(1)?.let { sharedSettingsServices.selectService(it) }
            "reset" -> when (parts.getOrNull(1)?.lowercase()) {
                "hotspot" -> settingsStore.resetHotspot()
                "onboarding" -> settingsStore.resetOnboardingStage()
                else -> Timber.w("Unknown reset target: %s", command)
            }
            else -> Timber.w("Unknown command: %s", command)
        }
    }

    /**
     * The content servers the debug section can switch between (the names of ApiRequest.servers);
     * the choice is stored and used while debug mode is on.
     */
    class SharedSettingsServices(private val store: SettingsStore) {
        val allServices: List<String>
            get() = ApiRequest.servers.keys.sorted()

        val currentServiceName: String
            get() = store.preferences.getString(SERVER_MODE, "Productive") ?: "Productive"

        val currentServicePosition: Int
            get() = allServices.indexOf(currentServiceName)

        fun selectService(name: String) {
            store.preferences.edit().putString(SERVER_MODE, name).commit()
            if (store.isDebugMode()) {
                ApiRequest.serverMode = name
            }
        }
    }

    /** The hotspot switch: whether sponsored hotspot access is looked for at all. */
    class HotspotService(private val manager: HotspotManager?, userSettings: UserSettings) {
        private val prefs = userSettings.getPrefs("Hotspot")

        fun isGloballyEnabled(): Boolean =
            manager != null && !manager.isHotspotDisabled() && prefs.getBoolean(GLOBALLY_ENABLED, true)

        fun setGloballyEnabled(enabled: Boolean) {
            prefs.edit().putBoolean(GLOBALLY_ENABLED, enabled).apply()
            if (enabled) manager?.refreshStatus() else manager?.disposeStatusRequests()
        }

        /** Asks the hotspot service again where the user is (the sponsorship depends on it). */
        fun refreshUserLocationCountry() {
            if (isGloballyEnabled()) manager?.refreshStatus()
        }

        fun isLocationOptedOut(): Boolean = manager?.isLocationOptedOut() ?: true
    }

    companion object {
        const val TIPS_PREFS = "tips"
        const val SERVER_MODE = "debug_mode.server_mode"
        const val GLOBALLY_ENABLED = "globally_enabled"
    }
}
