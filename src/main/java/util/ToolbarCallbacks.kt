package util

import com.evsanor.pressreader.android.publications.view.PublicationsToolbar

/** Makes the callback the toolbar's listener: filters picked in the toolbar go to it. */
fun bindToolbarCallback(toolbar: PublicationsToolbar, callback: PublicationsToolbar.Listener) {
    toolbar.setListener(callback)
}
