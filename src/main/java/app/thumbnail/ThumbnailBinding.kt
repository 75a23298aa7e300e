package app.thumbnail

/** Shows the cover of another issue: its title is read out, then the cover is laid out again. */
fun com.evsanor.pressreader.android.oem.publications.thumbnail.view.OrderThumbnailView.bind(info: ThumbnailInfo) {
    tag = info
    contentDescription = info.title()
    refresh()
}
