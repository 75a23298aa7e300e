package download

import dispatch.LibraryGroupItem

/** A screen that shows a download: the library entry it shows and what happens when it is cancelled. */
interface DownloadListener {
    val myLibraryGroupItem: LibraryGroupItem?

    fun onDownloadCancelled()
}
