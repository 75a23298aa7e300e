package di

import access.PermissionHelper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.component2.AppContainer
import data.SettingsStore
import settings.SettingsFragment
import settings.SettingsViewModel
import settings.SettingsViewModelFactory
import store.SettingsStorageHelper

/** Hands the settings screen what it injects; the view model factory makes its SettingsViewModel. */
class SettingsComponent private constructor(private val container: AppContainer) {

    private val viewModelFactory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(SettingsViewModel::class.java)) {
                return SettingsViewModelFactory.InstanceHolder.INSTANCE.get() as T
            }
            throw IllegalArgumentException("Unknown view model " + modelClass.name)
        }
    }

    fun inject(fragment: SettingsFragment) {
        val context = container.context
        val store = SettingsStore(context, container.userSettings(), container.appConfig())
        fragment.viewModelProvider = viewModelFactory
        fragment.settingsStore = store
        fragment.settingsStorageHelper = SettingsStorageHelper(context, store)
        fragment.appDataProvider = container.getHotspotManager()
        fragment.permissionHelper = PermissionHelper(context)
    }

    companion object {
        @JvmStatic
        fun get(): SettingsComponent = SettingsComponent(AppContainer.getInstance())
    }
}
