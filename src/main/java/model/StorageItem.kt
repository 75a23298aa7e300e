package model

import java.io.File

/**
 * A storage location offered for downloads: [file] is the folder the app writes to, [directory]
 * the volume's directory whose space is measured, [name] what the user sees. Two items are the
 * same location when their folders are the same.
 */
class StorageItem(val file: File, val directory: File, val name: String) {
    var isDefault: Boolean = false

    override fun equals(other: Any?): Boolean = other is StorageItem && other.file.absolutePath == file.absolutePath

    override fun hashCode(): Int = file.absolutePath.hashCode()

    override fun toString(): String = name
}
