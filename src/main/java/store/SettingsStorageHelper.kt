package store

import android.content.Context
import data.SettingsStore

/** What the storage location dialog reads: the context for texts and folders, and the stored choice. */
class SettingsStorageHelper(val context: Context, val storage: SettingsStore)
