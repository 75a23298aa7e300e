package adapters

import model.StorageItem

/** One row of the storage location dialog: the location, its texts and whether it can be chosen. */
class StorageOption {
    lateinit var storage: StorageItem
    var title: String? = null
    var description: String? = null
    var isSelected: Boolean = false
    var isEnabled: Boolean = true
}
